/*
 * Holds one channel filled through its setters and read back through getters named differently:
 * getTitle returns name and getImageUrl returns logo. Each field stays null until it is set.
 */
package com.cymerio.tvlive;

/**
 * One entry of the config's channel array: its name, stream url and logo url.
 */
public class Channel {
    private String name, url, logo;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return logo;
    }
}
