package app.layout2;

import hz.a_2;
import hz.b_2;

import v1.a2_2;

/**
 * Named palette colors; each constant stores the long produced by a2_2 at class load.
 */
public enum ColorPalette {
/**
 * Transparent is built with a2_2.b, every other constant with a2_2.d.
 */
Transparent(a2_2.b(0)),
White(a2_2.d(4294967295L)),
White500(a2_2.d(4294441211L)),
White600(a2_2.d(4294375158L)),
Black(a2_2.d(4278190080L)),
BlackTransparent(a2_2.d(2147483648L)),
NavyBlue900(a2_2.d(4278196777L)),
NavyBlue800(a2_2.d(4278200125L)),
NavyBlue700(a2_2.d(4278205792L)),
NavyBlue500(a2_2.d(4278210685L)),
NavyBlue400(a2_2.d(4278474888L)),
NavyBlue300(a2_2.d(4281434800L)),
NavyBlue200(a2_2.d(4285706710L)),
NavyBlue100(a2_2.d(4291485675L)),
Blue800(a2_2.d(4278852928L)),
Blue700(a2_2.d(4279183963L)),
Blue600(a2_2.d(4279383154L)),
Blue500(a2_2.d(4279714448L)),
Blue400(a2_2.d(4280110501L)),
Blue300(a2_2.d(4281756877L)),
Blue200(a2_2.d(4284452839L)),
Blue100(a2_2.d(4291088874L)),
Teal900(a2_2.d(4278662730L)),
Teal800(a2_2.d(4279392874L)),
Teal700(a2_2.d(4278874999L)),
Teal500(a2_2.d(4278289545L)),
Teal400(a2_2.d(4279346346L)),
Teal300(a2_2.d(4283613638L)),
Teal200(a2_2.d(4287748829L)),
Teal100(a2_2.d(4292603888L)),
Yellow900(a2_2.d(4281542400L)),
Yellow800(a2_2.d(4284894976L)),
Yellow700(a2_2.d(4288247296L)),
Yellow500(a2_2.d(4294820608L)),
Yellow400(a2_2.d(4294955059L)),
Yellow300(a2_2.d(4294958182L)),
Yellow200(a2_2.d(4294961305L)),
Yellow100(a2_2.d(4294965700L)),
Sand900(a2_2.d(4281611314L)),
Sand800(a2_2.d(4285229153L)),
Sand700(a2_2.d(4288519061L)),
Sand500(a2_2.d(4293254600L)),
Sand400(a2_2.d(4293715669L)),
Sand300(a2_2.d(4291808713L)),
Sand200(a2_2.d(4293651174L)),
Sand100(a2_2.d(4294506743L)),
Red900(a2_2.d(4285468708L)),
Red800(a2_2.d(4289334832L)),
Red700(a2_2.d(4291107135L)),
Red500(a2_2.d(4292550472L)),
/**
 * Values need not be unique: Red400 equals Red500 and Text100 equals White500, so a value does not
 * map back to one constant.
 */
Red400(a2_2.d(4292550472L)),
Red300(a2_2.d(4293029511L)),
Red200(a2_2.d(4293561504L)),
Red100(a2_2.d(4294757847L)),
Pink(a2_2.d(4294103747L)),
Heading900(a2_2.d(4280300610L)),
Heading800(a2_2.d(4281288278L)),
Heading700(a2_2.d(4282274915L)),
Heading600(a2_2.d(4283656310L)),
Heading500(a2_2.d(4285105302L)),
Heading400(a2_2.d(4291613916L)),
Heading300(a2_2.d(4292271847L)),
Heading200(a2_2.d(4293389554L)),
Heading100(a2_2.d(4294179066L)),
Text900(a2_2.d(4281217592L)),
Text800(a2_2.d(4282073674L)),
Text700(a2_2.d(4283062120L)),
Text600(a2_2.d(4286944941L)),
Text500(a2_2.d(4288787395L)),
Text400(a2_2.d(4290694362L)),
Text300(a2_2.d(4292798189L)),
Text200(a2_2.d(4293653495L)),
Text100(a2_2.d(4294441211L));

    /**
     * Built once from values(), in declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final long value;

    private ColorPalette(long value) {
        this.value = value;
    }

    public static a_2<ColorPalette> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored a2_2 result, not the raw number written in the list.
     */
    public final long getValue_0d7_KjU() {
        return this.value;
    }
}
