/*
 * An immutable pair of uid and name. isLogged looks only at the uid, so only a null uid marks a
 * guest.
 */
package me.renratia.s1next.data;

/**
 * The signed-in user. A user without a uid is a guest.
 */
public final class User {
    private final String uid;
    private final String name;

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public boolean isLogged() {
        return uid != null;
    }
}
