/*
 * Enumerates named UI colors, each bound to a packed color long that ColorKt.Color computes once
 * when the enum class initializes. Callers read the raw long through getValue_0d7_KjU, or a Color
 * object through getValue, which passes that same long to ComposeValues.boxedColor. getEntries
 * exposes the constants in declaration order as an EnumEntries list. The only per-constant state
 * is a final field, so a constant's value never changes after initialization.
 */
package app.layout2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Named palette colors; each constant stores the long produced by ColorKt.Color at class load.
 */
public enum ColorPalette {
/**
 * Transparent is built with ColorKt.Color(int), every other constant with ColorKt.Color(long).
 */
Transparent(ColorKt.Color(0)),
White(ColorKt.Color(4294967295L)),
White500(ColorKt.Color(4294441211L)),
White600(ColorKt.Color(4294375158L)),
Black(ColorKt.Color(4278190080L)),
BlackTransparent(ColorKt.Color(2147483648L)),
NavyBlue900(ColorKt.Color(4278196777L)),
NavyBlue800(ColorKt.Color(4278200125L)),
NavyBlue700(ColorKt.Color(4278205792L)),
NavyBlue500(ColorKt.Color(4278210685L)),
NavyBlue400(ColorKt.Color(4278474888L)),
NavyBlue300(ColorKt.Color(4281434800L)),
NavyBlue200(ColorKt.Color(4285706710L)),
NavyBlue100(ColorKt.Color(4291485675L)),
Blue800(ColorKt.Color(4278852928L)),
Blue700(ColorKt.Color(4279183963L)),
Blue600(ColorKt.Color(4279383154L)),
Blue500(ColorKt.Color(4279714448L)),
Blue400(ColorKt.Color(4280110501L)),
Blue300(ColorKt.Color(4281756877L)),
Blue200(ColorKt.Color(4284452839L)),
Blue100(ColorKt.Color(4291088874L)),
Teal900(ColorKt.Color(4278662730L)),
Teal800(ColorKt.Color(4279392874L)),
Teal700(ColorKt.Color(4278874999L)),
Teal500(ColorKt.Color(4278289545L)),
Teal400(ColorKt.Color(4279346346L)),
Teal300(ColorKt.Color(4283613638L)),
Teal200(ColorKt.Color(4287748829L)),
Teal100(ColorKt.Color(4292603888L)),
Yellow900(ColorKt.Color(4281542400L)),
Yellow800(ColorKt.Color(4284894976L)),
Yellow700(ColorKt.Color(4288247296L)),
Yellow500(ColorKt.Color(4294820608L)),
Yellow400(ColorKt.Color(4294955059L)),
Yellow300(ColorKt.Color(4294958182L)),
Yellow200(ColorKt.Color(4294961305L)),
Yellow100(ColorKt.Color(4294965700L)),
Sand900(ColorKt.Color(4281611314L)),
Sand800(ColorKt.Color(4285229153L)),
Sand700(ColorKt.Color(4288519061L)),
Sand500(ColorKt.Color(4293254600L)),
Sand400(ColorKt.Color(4293715669L)),
Sand300(ColorKt.Color(4291808713L)),
Sand200(ColorKt.Color(4293651174L)),
Sand100(ColorKt.Color(4294506743L)),
Red900(ColorKt.Color(4285468708L)),
Red800(ColorKt.Color(4289334832L)),
Red700(ColorKt.Color(4291107135L)),
Red500(ColorKt.Color(4292550472L)),
Red400(ColorKt.Color(4292550472L)),
Red300(ColorKt.Color(4293029511L)),
Red200(ColorKt.Color(4293561504L)),
Red100(ColorKt.Color(4294757847L)),
Pink(ColorKt.Color(4294103747L)),
Heading900(ColorKt.Color(4280300610L)),
Heading800(ColorKt.Color(4281288278L)),
Heading700(ColorKt.Color(4282274915L)),
Heading600(ColorKt.Color(4283656310L)),
Heading500(ColorKt.Color(4285105302L)),
Heading400(ColorKt.Color(4291613916L)),
Heading300(ColorKt.Color(4292271847L)),
Heading200(ColorKt.Color(4293389554L)),
Heading100(ColorKt.Color(4294179066L)),
Text900(ColorKt.Color(4281217592L)),
Text800(ColorKt.Color(4282073674L)),
Text700(ColorKt.Color(4283062120L)),
Text600(ColorKt.Color(4286944941L)),
Text500(ColorKt.Color(4288787395L)),
Text400(ColorKt.Color(4290694362L)),
Text300(ColorKt.Color(4292798189L)),
Text200(ColorKt.Color(4293653495L)),
Text100(ColorKt.Color(4294441211L));

    /**
     * Built from values() only after every constant exists, because enum constants initialize
     * before other static fields. getEntries returns this one list on every call, while values()
     * clones a new array each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the long that ColorKt.Color returned, not the literal written in the list. The
     * constructor stores it without any check.
     */
    private final long value;

    private ColorPalette(long value) {
        this.value = value;
    }

    /**
     * Gives the constants in declaration order, from Transparent through Text100, as a read-only
     * list.
     */
    public static EnumEntries<ColorPalette> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored ColorKt.Color result, not the raw number written in the list.
     */
    public final long getValue_0d7_KjU() {
        return this.value;
    }

    /**
     * Converts the stored long through ComposeValues.boxedColor on each call. Callers that only
     * need the long can use getValue_0d7_KjU and skip that step.
     */
    public final Color getValue() {
        return ComposeValues.boxedColor(this.value);
    }
}
