#!/bin/bash
# Run by Maven (generate-sources) from the project's root. Unpacks the AARs that Maven copied to
# target/aar/{main,test}, puts their classes on the class path (target/classes, target/test-classes)
# and compiles the app's resources together with theirs with Debian's aapt: R classes for the
# libraries and target/resources.ap_, which Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES=() PACKAGES=()
mkdir -p $T/ids/res/values $T/generated-sources/r $T/assets $T/test-classes/com/android/tools
for scope in main test; do
    classes=$T/classes
    [ $scope = test ] && classes=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $classes -x 'META-INF/*'
        done
        [ $scope = main ] || continue
        [ -d "$dir/res" ] && RES+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
done
# aapt1 rejects forward @id/ references in the libraries' layouts: declare their ids first.
{
    echo '<resources>'
    cat $T/aar/main/*/R.txt | awk '$1 == "int" && $2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
    echo '</resources>'
} > $T/ids/res/values/ids.xml
# The app's own res comes first: aapt1 lets the first -S win.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${RES[@]}" -S $T/ids/res -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F $T/resources.ap_
# The app keeps its own R.java, whose numbers res/values/public.xml fixes.
rm -f $T/generated-sources/r/com/sd/areaclientes/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.sd.areaclientes
PROPERTIES
