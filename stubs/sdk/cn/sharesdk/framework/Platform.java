// Stand-in for ShareSDK's Platform (cn.sharesdk.framework). No share platform can be reached
// here, so share() reports the failure to the listener through onError; it never reports success.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The params are never read; ShareSDK's share() hands them to the chosen platform's client.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " is not available in this build"));
        }
    }

    /** What is shared: title, link and image link. */
    public static class ShareParams {

        private String title;
        private String url;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
