/*
 * Holds one user id, read through getUid; the class itself never assigns it.
 */
package user;

public class UserInfo {
    private String uid;

    public String getUid() {
        return uid;
    }
}
