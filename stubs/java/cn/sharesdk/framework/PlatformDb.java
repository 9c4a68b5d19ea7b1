// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK, not served): the account a Platform
// was authorized with (by Platform.showUser); empty until then and after removeAccount.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private String token;
    private String userId;
    private String userName;
    private String userIcon;
    private long expiresIn;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** The name of the platform this account belongs to (Platform.getName()). */
    public String getPlatformNname() {
        return platformName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** "m", "f", or null when unknown; the stand-in's accounts tell none. */
    public String getUserGender() {
        return null;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    void authorize(String userId, String token, String userName, String userIcon, long expiresIn) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userIcon = userIcon;
        this.expiresIn = expiresIn;
    }

    void removeAccount() {
        token = null;
        userId = null;
        userName = null;
        userIcon = null;
        expiresIn = 0;
    }
}
