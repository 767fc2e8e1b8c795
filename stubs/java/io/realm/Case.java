// Stand-in for Realm's native engine (io.realm, in memory): case rule of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
