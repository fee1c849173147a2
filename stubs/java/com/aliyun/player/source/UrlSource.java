// Stand-in for the Aliyun player (com.aliyun.player.source.UrlSource), not the vendor's code: written
// from the app's calls.
package com.aliyun.player.source;

/** A video to play, by URL. */
public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
