/*
 * Holds six strings, each resolved by Native.a from its argument when the class loads. The fields
 * are public and non-final, so any code can replace them afterwards.
 */
package app.card.model;

import com.taltedex.Native;

/**
 * Strings resolved through {@link Native} when the class loads.
 */
public abstract class NativeStrings {

    /**
     * Initializers run in the listed order, B, D, F, E, C, A, so Native.a is called in that
     * sequence rather than alphabetically.
     */
    public static String valueB = Native.a(
            "0000001b3cdf9735ff27c0282dda669791071044d9a031d9242d0aa84f779c2bbfa44ee2"
    );
    public static String valueD = Native.a(
            "0000001d4495f96bc205bb1a4091abc046601fa7f9d4328e20107424f715641cdb946337b1484d7e80640b03528473ad1c0bb65b"
    );
    public static String valueF = Native.a(
            "0000001fbb6ccad08c342111bf48c0c26f61f48bec9b86aa55c553f4d554a05554ff3bda"
    );
    public static String valueE = Native.a(
            "0000001e3cfc329dbd838a61dee11740fd66f8d4a2682b1882b8962a9e546cb08589838c"
    );
    public static String valueC = Native.a(
            "0000001c624b53aab50f2fd0f3bc78eff5855fa3"
    );
    public static String valueA = Native.a(
            "0000001a97f0ac09ab43972c361e76974dba9538f5f0c107de6cc72fa5f8010de00d65dd"
    );
}
