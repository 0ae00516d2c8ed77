package com.pelratec.mancosa.models;

/**
 * Describes one home-screen menu tile: an id, a title, two int image references and a notification
 * count. menuId and notificationsCount have setters only, so nothing in this class reads them
 * back.
 */
public class HomePageModel {

    private String menuId;
    private String menuTitle;
    /**
     * Both image values are primitive ints and stay 0 until their setters run.
     */
    private int menuImage;
    private int tileImage;
    private int notificationsCount;

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }

    public int getTileImage() {
        return tileImage;
    }

    public void setTileImage(int tileImage) {
        this.tileImage = tileImage;
    }

    public void setNotificationsCount(int notificationsCount) {
        this.notificationsCount = notificationsCount;
    }
}
