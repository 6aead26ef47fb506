/*
 * Holds one promo entry as parsed from the server's answer. Only title, package name and image URL
 * have public getters; code and buttonColor are readable only within this package.
 */
package viewhelper;

/**
 * One app of the promo lists sent by the configuration server.
 */
public class AppItem {
    final int code;
    final String title;
    final String packageName;
    final String imageUrl;
    final String buttonColor;

    AppItem(int code, String title, String packageName, String imageUrl, String buttonColor) {
        this.code = code;
        this.title = title;
        this.packageName = packageName;
        this.imageUrl = imageUrl;
        this.buttonColor = buttonColor;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
