/*
 * A plain holder for one app-list row: the display name, the drawable id of its icon, and the
 * store package name that AdapeterforApplist opens from the install button.
 */
package com.valrera.besthd;

class RowItem {
    public String apptext;
    public int appimage;
    public String packageName;

    public void setApptext(String apptext) {
        this.apptext = apptext;
    }

    public void setAppimage(int appimage) {
        this.appimage = appimage;
    }

    public int getAppimage() {
        return appimage;
    }

    public String getApptext() {
        return apptext;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
