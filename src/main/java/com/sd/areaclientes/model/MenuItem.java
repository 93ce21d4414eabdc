/*
 * One entry of Menu.getUserMenus. Gson fills menuId, nombre and url from the JSON keys of the same
 * names, and the setters also allow entries to be built in code.
 */
package com.sd.areaclientes.model;

/**
 * <p>
 * Menú del usuario: identificador, nombre y ruta de su página en el portal. <br>
 */
public class MenuItem {

    private String menuId;                                  // Identificador del menú

    private String nombre;                                  // Nombre del menú

    /**
     * This is a path under APIUtils.BASE_URL such as "/group/clientes/perfil", not a full address.
     */
    private String url;                                     // Ruta de la página del menú

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
