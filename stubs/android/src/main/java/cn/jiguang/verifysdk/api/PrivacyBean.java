// Stand-in for the JiGuang JVerification SDK (one-tap sign-in service): a privacy link shown on its auth page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
