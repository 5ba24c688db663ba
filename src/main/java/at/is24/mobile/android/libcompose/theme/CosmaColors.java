package at.is24.mobile.android.libcompose.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class CosmaColors {
    public static final long AlmostWhite;
    public static final long CaribbeanGreen;
    public static final long Charcoal;
    public static final long Danger;
    public static final long DarkGray;
    public static final long DimGray;
    public static final long Error;
    public static final long Focus;
    public static final long Teal;
    public static final long TealDark;
    public static final long White;
    /**
     * Values are ARGB packed as 0xAARRGGBB; every one here is at least 4278190080 (0xFF000000), so
     * all are fully opaque. White, 4294967295, is 0xFFFFFFFF.
     */
    public static final long BlueAzul = ColorKt.Color(4280444904L);
    public static final long BrownGray = ColorKt.Color(4289572269L);
    public static final long LightGray = ColorKt.Color(4293585642L);
    public static final long Concrete = ColorKt.Color(4294309365L);
    public static final long Alto = ColorKt.Color(4292927712L);
    public static final long Salmon = ColorKt.Color(4294930544L);
    public static final long Teal50 = ColorKt.Color(4293393905L);

    static {
        ColorKt.Color(4278216824L);
        AlmostWhite = ColorKt.Color(4294638330L);
        Charcoal = ColorKt.Color(4281545523L);
        DarkGray = ColorKt.Color(4280558628L);
        DimGray = ColorKt.Color(4285887861L);
        Focus = ColorKt.Color(4280769989L);
        Teal = ColorKt.Color(4278255568L);
        TealDark = ColorKt.Color(4278235817L);
        White = ColorKt.Color(4294967295L);
        CaribbeanGreen = ColorKt.Color(4278245809L);
        Danger = ColorKt.Color(4293348156L);
        Error = ColorKt.Color(4289996317L);
    }
}
