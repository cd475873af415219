/*
 * Realm accessor pairs for the health feed model, covering article content, status, publish date,
 * doctor details and like and view counts. The model and its proxy implement each pair, and each
 * getter has a setter of the same type.
 */
package io.realm;

public interface com_mimefen_model_HealthFeedRealmProxyInterface {
    public int realmGet$artId();
    public String realmGet$artTitle();
    public String realmGet$type();
    /**
     * docHcpId is an int, while the doctor name, specialty and serving URL beside it are Strings.
     */
    public int realmGet$docHcpId();
    public String realmGet$artContent();
    public String realmGet$artServingUrl();
    public String realmGet$artBlobKey();
    public String realmGet$artStatus();
    public String realmGet$artPublishDate();
    public String realmGet$title();
    public String realmGet$docFirstName();
    public String realmGet$docLastName();
    public String realmGet$docSpeciality();
    public String realmGet$docServingUrl();
    /**
     * userLike and userShare are Strings while artLikes and artViewed are int counters, so the
     * per-user markers and the totals are separate fields with nothing here linking them.
     */
    public String realmGet$userLike();
    public String realmGet$userShare();
    public int realmGet$artLikes();
    public int realmGet$artViewed();
    public void realmSet$artId(int value);
    public void realmSet$artTitle(String value);
    public void realmSet$type(String value);
    public void realmSet$docHcpId(int value);
    public void realmSet$artContent(String value);
    public void realmSet$artServingUrl(String value);
    public void realmSet$artBlobKey(String value);
    public void realmSet$artStatus(String value);
    public void realmSet$artPublishDate(String value);
    public void realmSet$title(String value);
    public void realmSet$docFirstName(String value);
    public void realmSet$docLastName(String value);
    public void realmSet$docSpeciality(String value);
    public void realmSet$docServingUrl(String value);
    public void realmSet$userLike(String value);
    public void realmSet$userShare(String value);
    public void realmSet$artLikes(int value);
    public void realmSet$artViewed(int value);
}
