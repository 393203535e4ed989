/*
 * Reads listener objects out of view instances by reflection. Each static method loads a class
 * from a name computed at run time, looks up a declared field, makes it accessible and reads it.
 * getClickListener reads in two steps: first a holder object from the view, then the listener
 * field from that holder. The other three methods read the listener field directly from the view.
 * Each method returns null when the holder is null or when a reflection exception is caught, and a
 * caught exception also leads to the ApkApp call. The casts to listener interfaces are not
 * guarded, so a ClassCastException would propagate to the caller.
 */
package com.bugfender.sdk.activity.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.taltedex.ApkApp;
import com.taltedex.Native;

import java.lang.reflect.Field;

public class ListenerExtractor {
    public static View.OnClickListener getClickListener(View view) {
        Native.a("00000eb329ccdadbb8580a3bbe878b4e7ce95ee9");
        String viewClassName = Native.a("00000eb4b38018fe0d51cc60ebea9f47dde906d0266df6208160197ef06b3ba8dcfb0e44");
        String holderClassName = Native.a("00000eb5b38018fe0d51cc60ebea9f47dde906d00d9761ce4c642cf55182c80848f12443");
        try {
            // getDeclaredField reports a missing field by throwing NoSuchFieldException, not by
            // returning null, so a missing field lands in the catch below.
            Field holderField = Class.forName(viewClassName).getDeclaredField(Native.a("00000eb6cb9c3c1ca6a96b25017dc8c1c4ef861b"));
            Object holder = null;
            if(holderField != null){
                // setAccessible lets get read the field even if it is not public.
                holderField.setAccessible(true);
                // If the holder is null, the method returns null below without reading the
                // listener field.
                holder = holderField.get(view);
            }
            // This field belongs to the holder's class, so it is read from the holder object
            // rather than from the view.
            Field clickListenerField = Class.forName(holderClassName).getDeclaredField(Native.a("00000eb7af76c0a6c8553af98bf15fe65e517d3b16b88adddde989f29dc107d3e3273a11"));
            if(clickListenerField != null && holder != null ){
                clickListenerField.setAccessible(true);
                // The cast is unchecked at compile time, and a value of another type throws
                // ClassCastException here.
                return (View.OnClickListener) clickListenerField.get(holder); }
            return null;
        }

        catch (NoSuchFieldException unused) {
            Native.a("00000ebac48a3060c69538002b21338c997dd266");
        }
        catch (IllegalAccessException e) {
            Native.a("00000eb93ea7724b11aa899b459689c47fd5c5d1");
        }
        catch (ClassNotFoundException e) {
            Native.a("00000eb8c38086c4e872be08f067c43262563a57c23a2f1de3fcc61d91e37af70af536f2");
        }

        {
            // Reached only after one of the three catches, because every path through the try
            // block returns.
            ApkApp.metA();
        }
        return null;
    }
    /**
     * Reads a single field declared on the loaded class directly from the view, with the same null
     * and exception handling as getClickListener.
     */
    public static SeekBar.OnSeekBarChangeListener getSeekBarListener(View view) {
        Native.a("00000eb329ccdadbb8580a3bbe878b4e7ce95ee9");
        String viewClassName = Native.a("00000ebbb929d989692f151c4ebdf1c439ad5b21ec5f1f309d31425fca73d070b080c37a");
        try {
            Field listenerField = Class.forName(viewClassName).getDeclaredField(Native.a("00000ebc0cadee473e94fe8c0b9b8357d14d3803f9e197f9305e5ce2c9df865500cf35a1"));
            if(listenerField != null){
                listenerField.setAccessible(true);
                // The view itself is the target object, so it must be an instance of the loaded
                // class or get throws IllegalArgumentException, which is not caught.
                return (SeekBar.OnSeekBarChangeListener) listenerField.get(view); }
            return null;
        }

        catch (NoSuchFieldException unused) {
            Native.a("00000ebac48a3060c69538002b21338c997dd266");
        }
        catch (ClassNotFoundException e) {
            Native.a("00000eb8c38086c4e872be08f067c43262563a57c23a2f1de3fcc61d91e37af70af536f2");
        }
        catch (IllegalAccessException e) {
            Native.a("00000eb93ea7724b11aa899b459689c47fd5c5d1");
        }
        {
            ApkApp.metA();
        }
        return null;
    }
    /**
     * Same single-field pattern as getSeekBarListener, with a different class name and field name.
     */
    public static CompoundButton.OnCheckedChangeListener getCheckedListener(View view) {
        Native.a("00000eb329ccdadbb8580a3bbe878b4e7ce95ee9");
        String viewClassName = Native.a("00000ebd56d2b3900b7ebc48f7c4cd835436cbc62e9906fcda1c095d1039f3281e4f15fe");
        try {
            Field listenerField = Class.forName(viewClassName).getDeclaredField(Native.a("00000ebed4a909bd787756c0442f289e51ddb52f397e83ac11bed70441477b8c02f4f173"));
            if(listenerField != null){
                listenerField.setAccessible(true);
                return (CompoundButton.OnCheckedChangeListener) listenerField.get(view); }
            return null;
        }

        catch (NoSuchFieldException unused) {
            Native.a("00000ebac48a3060c69538002b21338c997dd266");
        }
        catch (ClassNotFoundException e) {
            Native.a("00000eb8c38086c4e872be08f067c43262563a57c23a2f1de3fcc61d91e37af70af536f2");
        }
        catch (IllegalAccessException e) {
            Native.a("00000eb93ea7724b11aa899b459689c47fd5c5d1");
        }
        {
            ApkApp.metA();
        }
        return null;
    }
    /**
     * Same single-field pattern again; the result is cast to an item-selected listener.
     */
    public static AdapterView.OnItemSelectedListener getItemSelectedListener(View view) {
        Native.a("00000eb329ccdadbb8580a3bbe878b4e7ce95ee9");
        String viewClassName = Native.a("00000ebf945b609fa125fcb0c3df8b65fa3376eb6fd03c2082b8792ddb862a3c95db0bf5");
        try {
            Field listenerField = Class.forName(viewClassName).getDeclaredField(Native.a("00000ec0f326a62065a66add66f1e3a081b1b8c1d1ed3e67aea90333bab950022c6fafc8"));
            if(listenerField != null){
                listenerField.setAccessible(true);
                return (AdapterView.OnItemSelectedListener) listenerField.get(view); }
            return null;
        }

        catch (NoSuchFieldException unused) {
            Native.a("00000ebac48a3060c69538002b21338c997dd266");
        }
        catch (ClassNotFoundException e) {
            Native.a("00000eb8c38086c4e872be08f067c43262563a57c23a2f1de3fcc61d91e37af70af536f2");
        }

        catch (IllegalAccessException e) {
            Native.a("00000eb93ea7724b11aa899b459689c47fd5c5d1");
        }

        {
            ApkApp.metA();
        }
        return null;
    }

}
