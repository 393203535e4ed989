/*
 * Holds a device's description as eleven positional strings plus a tablet flag and a screen size,
 * all filled through DeviceInfoBuilder and fixed by build(). The builder's fieldN setter writes
 * slot N-1 of its array, and the constructor clones that array. Setter calls made after build()
 * therefore reach only later builds, and one builder can produce several objects. getDeviceId,
 * getPackageName and getApiKey read slots 0, 1 and 3, the same ones as getField1, getField2 and
 * getField4, so field1("x") also makes getDeviceId return "x".
 */
package com.bugfender.sdk.model;

/** What a session reports of its device and app, field by field as the stored JSON holds them. */
public class DeviceInfo {
    /**
     * Slot i holds field i+1; a field never set through the builder stays null.
     */
    private final String[] fields;
    private final boolean tablet;
    private final int screenWidth, screenHeight;

    private DeviceInfo(DeviceInfoBuilder builder) {
        // The clone detaches this object from the builder's array, which the builder keeps and may
        // still write.
        fields = builder.fields.clone();
        tablet = builder.tablet;
        screenWidth = builder.screenWidth;
        screenHeight = builder.screenHeight;
    }

    /** Fields 1, 2 and 4 are the device id, the app's package and its SDK key. */
    public String getDeviceId() { return fields[0]; }
    public String getPackageName() { return fields[1]; }
    public String getApiKey() { return fields[3]; }
    public boolean isTablet() { return tablet; }
    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }

    public String getField1() { return fields[0]; }
    public String getField2() { return fields[1]; }
    public String getField3() { return fields[2]; }
    public String getField4() { return fields[3]; }
    public String getField5() { return fields[4]; }
    public String getField6() { return fields[5]; }
    public String getField7() { return fields[6]; }
    public String getField8() { return fields[7]; }
    public String getField9() { return fields[8]; }
    public String getField10() { return fields[9]; }
    public String getField11() { return fields[10]; }

    public static class DeviceInfoBuilder {
        /**
         * Always eleven slots, one per field1 to field11 setter; tablet and the screen sizes
         * default to false and 0 when never set.
         */
        private final String[] fields = new String[11];
        private boolean tablet;
        private int screenWidth, screenHeight;

        public DeviceInfoBuilder field1(String v) { fields[0] = v; return this; }
        public DeviceInfoBuilder field2(String v) { fields[1] = v; return this; }
        public DeviceInfoBuilder field3(String v) { fields[2] = v; return this; }
        public DeviceInfoBuilder field4(String v) { fields[3] = v; return this; }
        public DeviceInfoBuilder field5(String v) { fields[4] = v; return this; }
        public DeviceInfoBuilder field6(String v) { fields[5] = v; return this; }
        public DeviceInfoBuilder field7(String v) { fields[6] = v; return this; }
        public DeviceInfoBuilder field8(String v) { fields[7] = v; return this; }
        public DeviceInfoBuilder field9(String v) { fields[8] = v; return this; }
        public DeviceInfoBuilder field10(String v) { fields[9] = v; return this; }
        public DeviceInfoBuilder field11(String v) { fields[10] = v; return this; }

        public DeviceInfoBuilder tablet(boolean v) { tablet = v; return this; }
        public DeviceInfoBuilder screenWidth(int v) { screenWidth = v; return this; }
        public DeviceInfoBuilder screenHeight(int v) { screenHeight = v; return this; }

        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
