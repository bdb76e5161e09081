/*
 * Holds two public, mutable static integer resource identifiers for shared use.
 */
package app.ui;

public abstract class IdConstants {
    public static int resourceIdOne = 2131363448;
    public static int resourceIdTwo = 2131364507;
}
