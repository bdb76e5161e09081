/*
 * Resolves railway car scheme codes into SVG asset paths and answers layout questions about a
 * scheme: whether it has a second floor, whether upper and lower berths apply, and how many seats
 * a compartment holds. Every method is a stateless string lookup, so calls can come in any order.
 * The name table in map is the single place where a code becomes an asset name, and
 * getPathToSvgCarScheme and getPathToCarSchemeSecondFloor both go through it. The boolean and
 * counting methods match raw codes directly and never consult map, so a code added to map's table
 * does not change their answers.
 */
package com.evvotia.common.data.services.common

/**
 * Holds no fields and keeps no state between calls, so any instance gives the same answers as any
 * other and can be shared freely across threads.
 */
class GetCarSchemeInfoService {

    // Maps a car scheme code to the name of its SVG asset
    fun map(sourceScheme: String?, withSubType: Boolean = false): String? {
        // Kotlin compares a String subject with equals, so matching is exact and case-sensitive,
        // and the first branch that matches wins. Several codes can share one asset:
        // "Sedentary_116C" and "Sedentary_116C_1" both give "Sedentary_116C_1". Codes spelled with
        // "/" usually come out with "-" or "_" instead, so "KZH_2/4_V2" becomes "KZH_2_4_V2". No
        // non-null result contains a "/", so the path built from it stays one level under
        // "schemes/". Branches that return sourceScheme pass the code through unchanged.
        return when (sourceScheme) {
            // A null code gives "GENERIC" whatever withSubType is. Only an unknown non-null code
            // reaches the else branch, where withSubType picks between null and "GENERIC". So
            // map("X", true) is null while map(null, true) is still "GENERIC".
            null -> "GENERIC"
            "RUSKEALEX_W30_V1" -> "RUSKEALEX_W30_V1"
            "FPK_S2_2DStorey_V1_2" -> "FPK_S2_2DStorey_V1_2"
            "FPK_S2_2Storey_V1_2" -> "FPK_S2_2Storey_V1_2"
            "FPK_1_2_2Storey_V1" -> "FPK_1-2_2Storey_V1_1"
            "Scheme_0453_2C_11" -> "Scheme_0453_2C_11"
            "PKS_1/2_V1" -> "FPK_1-2_V2_app"
            "PKS_2/4_V1" -> "PKS_2-4_V1"
            "PKS_3/4_V1" -> "PKS_3-4_V1"
            "Scheme_0444_2C_8" -> "Scheme_0444_2C_8"
            "Scheme_0444_2C_7" -> "Scheme_0444_2C_7"
            "Scheme_0444_1C_3" -> "Scheme_0444_1C_3"
            "Scheme_0444_1C_2" -> "Scheme_0444_1C_2"
            "Scheme_0444_1C_1" -> "Scheme_0444_1C_1"
            "FPK_W8_2/4_2Storey_V1" -> "FPK_2-4_2Storey_V1_1"
            "FPK_2_4_2Storey_V1" -> "FPK_2-4_2Storey_V1_1"
            "Scheme_0500_2C_11" -> "Scheme_0500_2C_11"
            "RUSKEALEX_W1_V1" -> "RUSKEALEX_W1_V1"
            "RUSKEALEX_W1_V2" -> "RUSKEALEX_W1_V2"
            "LASTPREM_W5_V2" -> "LASTPREM_W5_V2"
            "LASTPREM_W5_V1" -> "LASTPREM_W5_V1"
            "LASTPREM_W4_V2" -> "LASTPREM_W4_V2"
            "LASTPREM_W3_V2" -> "LASTPREM_W3_V2"
            "LASTPREM_W4_V1", "LASTPREM_W3_V1", "LASTPREM_W2_V1" -> "LASTPREM_W2_V1"
            "LASTPREM_W2_V2" -> "LASTPREM_W2_V2"
            "LASTPREM_W1_V6" -> "LASTPREM_W1_V6"
            "LASTPREM_W1_V5" -> "LASTPREM_W1_V5"
            "LASTPREM_W1_V3" -> "LASTPREM_W1_V3"
            "LASTPREM_W1_V2" -> "LASTPREM_W1_V2"
            "LASTPREM_W1_V1" -> "LASTPREM_W1_V1"
            "FPK_S2_2Storey_V1" -> "FPK_S2_2Storey_V1_1"
            "Sedentary_118C_2" -> "Sedentary_116C_2"
            "Sedentary_118C_1" -> "Sedentary_116C_1"
            "Sedentary_116C_2" -> "Sedentary_116C_2"
            "Sedentary_116C_1" -> "Sedentary_116C_1"
            "Sedentary_118C" -> "Sedentary_118C_1"
            "Sedentary_116C" -> "Sedentary_116C_1"
            "Soft_02M" -> "Soft_02M"
            "Soft_01M" -> "Soft_01M"
            "FPK_S1_2Storey_V1" -> "FPK_S1_2Storey_V1_1"
            "TKS_3/4_V1" -> "FPK_3-4_V1"
            "TKS_2/4_V1" -> "TKS_2-4_V1"
            "Scheme_0483_2C_5" -> "Scheme_0483_2C_5"
            "Scheme_0483_2C_2" -> "Scheme_0483_2C_2"
            "Scheme_0483_2C_1" -> "Scheme_0483_2C_1"
            "TKS_1/2_V2" -> "TKS_1_2_V2"
            "TKS_1/2_V1" -> "TKS_1-2_V1"
            "Scheme_0082_2C_11" -> "Scheme_0082_2C_11"
            "FPK_1/2_2Storey_V1" -> "FPK_1-2_2Storey_V1_1"
            "Scheme_0008_3C_8" -> "Scheme_0008_3C_8"
            "Scheme_0008_3C_7" -> "Scheme_0008_3C_7"
            "Scheme_0008_2C_3" -> "Scheme_0008_2C_3"
            "Scheme_0008_2C_2" -> "Scheme_0008_2C_2"
            "Scheme_0008_1P_1" -> "Scheme_0008_1P_1"
            "Scheme_0008_1C_1" -> "Scheme_0008_1C_1"
            "Shared_92O" -> "Shared_92O"
            "Shared_91O" -> "Shared_91O"
            "Shared_83O" -> "Shared_83O"
            "Shared_75O" -> "Shared_75O"
            "Shared_69O" -> "Shared_69O"
            "FPK_1/2_2Storey_V1_2" -> "FPK_1-2_2Storey_V1_2"
            "FPK_1/2_2Storey_V1_1" -> "FPK_1-2_2Storey_V1_1"
            "FPK_1_2_vertical_V1" -> "FPK_1-2_vertical_V1"
            "Scheme_0500_2C_7" -> "Scheme_0500_2C_7"
            "Scheme_0500_2C_2" -> "Scheme_0500_2C_2"
            "Scheme_0500_2C_1" -> "Scheme_0500_2C_1"
            "LASTOCHKA_W9_V1", "LASTOCHKA_W8_V1", "LASTOCHKA_W7_V1", "LASTOCHKA_W4_V1", "LASTOCHKA_W3_V1" -> "LASTOCHKA_W2_V1"
            "LASTOCHKA_W5_V1" -> "LASTOCHKA_W5_V1"
            "LASTOCHKA_W2_V1" -> "LASTOCHKA_W2_V1"
            "LASTOCHKA_W1_V1" -> "LASTOCHKA_W5_V1"
            "Sedentary_187C" -> "Scheme_Sedentary_187C"
            "Sedentary_186C" -> "Scheme_Sedentary_186C"
            "Sedentary_183C" -> "Sedentary_183C"
            "Sedentary_182C" -> "Sedentary_182C"
            "Sedentary_181C" -> "Sedentary_181C"
            "Sedentary_177C" -> "Sedentary_177C"
            "Sedentary_176C" -> "Sedentary_176C"
            "Sedentary_175C" -> "Sedentary_175C"
            "Sedentary_162C" -> "Sedentary_162C"
            "Sedentary_160C" -> "Sedentary_160C"
            "Sedentary_157C" -> "Sedentary_157C"
            "Sedentary_156C" -> "Sedentary_156C"
            "Sedentary_155C" -> "Sedentary_155C"
            "Sedentary_154C" -> "Sedentary_154C"
            "Sedentary_152C" -> "Sedentary_152C"
            "Sedentary_129C" -> "Sedentary_129C"
            "Sedentary_127C" -> "Sedentary_127C"
            "Sedentary_126C" -> "Sedentary_126C"
            "Sedentary_124C" -> "Sedentary_124C"
            "Sedentary_122C" -> "Sedentary_122C"
            "Sedentary_110C" -> "Sedentary_110C"
            "Sedentary_107C" -> "Sedentary_107C"
            "Sedentary_106C" -> "Sedentary_106C"
            "Sedentary_103C" -> "Sedentary_103C"
            "Sedentary_102C" -> "Sedentary_102C"
            "Sedentary_101C" -> "Sedentary_101C"
            "Sedentary_74C_60_V1" -> "Sedentary_74C_60_V1"
            "Sedentary_74C_40_V1" -> "Sedentary_74C_40_V1"
            "Sedentary_74C_36_V1" -> "Sedentary_74C_36_V1"
            "Luxury_44L" -> "Luxury_44L"
            "Luxury_06L" -> "Luxury_06L"
            "Luxury_02L" -> "Luxury_02L"
            "STRIZH_W10_V1" -> "STRIZH_W10_V1"
            "Scheme_0387_2C_10" -> "Scheme_0387_2C_10"
            "FPK_S2_2DStorey_V1" -> "FPK_S2_2DStorey_V1_1"
            "YROSL_W15_V1", "YROSL_W14_V1", "YROSL_W13_V1", "YROSL_W12_V1", "YROSL_W11_V1", "YROSL_W10_V1", "YROSL_W5_V1", "YROSL_W4_V1", "YROSL_W3_V1", "YROSL_W2_V1", "YROSL_W1_V1" -> "YROSL_W1_V1"
            "KZH_2/4_V2" -> "KZH_2_4_V2"
            "KZH_1/2_V1" -> "KZH_1_2_V1"
            "Strizh_seats_1class", "Strizh_seats_2class" -> sourceScheme
            "Scheme_0387_2C_7" -> "Scheme_0387_2C_7"
            "Scheme_0387_2C_2" -> "Scheme_0387_2C_2"
            "Scheme_0387_2C_1" -> "Scheme_0387_2C_1"
            "Scheme_0386_2C_2" -> "Scheme_0386_2C_2"
            "Scheme_0386_2C_1" -> "Scheme_0386_2C_1"
            "SAPSAN_W10_V2" -> sourceScheme
            "SAPSAN_W10_V1" -> sourceScheme
            "SAPSAN_W9_V1" -> sourceScheme
            "SAPSAN_W8_V1" -> sourceScheme
            "SAPSAN_W7_V1" -> sourceScheme
            "SAPSAN_W6_V2" -> sourceScheme
            "SAPSAN_W6_V1" -> sourceScheme
            "SAPSAN_W5_V1" -> sourceScheme
            "SAPSAN_W4_V1" -> sourceScheme
            "SAPSAN_W3_V1" -> sourceScheme
            "SAPSAN_W2_V2" -> sourceScheme
            "SAPSAN_W2_V1" -> sourceScheme
            "SAPSAN_W1_V2" -> sourceScheme
            "SAPSAN_W1_V1" -> sourceScheme
            "ALLEGRO_W7_V1", "ALLEGRO_W6_V1", "ALLEGRO_W5_V1", "ALLEGRO_W4_V1", "ALLEGRO_W2_V1", "ALLEGRO_W1_V1" -> sourceScheme
            "ReservedSeat_44P" -> "ReservedSeat_44P"
            "ReservedSeat_40P" -> "ReservedSeat_40P"
            "YROSL_W9_V1", "YROSL_W8_V1", "YROSL_W6_V1" -> "YROSL_W6_V1"
            "Sedentary_78C" -> "Sedentary_78C"
            "Sedentary_88C" -> "Sedentary_88C"
            "Sedentary_69C" -> "Sedentary_69C"
            "Sedentary_68C" -> "Sedentary_68C"
            "Sedentary_85C" -> "Sedentary_85C"
            "Sedentary_86C" -> "Sedentary_86C"
            "Sedentary_52C" -> "Sedentary_52C"
            "Sedentary_53C" -> "Sedentary_53C"
            "Sedentary_28C" -> "Sedentary_28C"
            "Sedentary_29C" -> "Sedentary_29C"
            "Sedentary_30C" -> "Sedentary_30C"
            "Sedentary_67C" -> "Sedentary_67C"
            "Sedentary_72C" -> "Sedentary_72C"
            "Sedentary_74C" -> "Sedentary_74C"
            "Sedentary_50C" -> "Sedentary_50C"
            "Sedentary_51C" -> "Sedentary_51C"
            "PRIGOR_30_V1" -> "PRIGOR_30_V1"
            "PRIGOR_29_V1" -> "PRIGOR_29_V1"
            "PRIGOR_28_V1" -> "PRIGOR_28_V1"
            "PRIGOR_27_V1" -> "PRIGOR_27_V1"
            "PRIGOR_26_V1" -> "PRIGOR_26_V1"
            "PRIGOR_25_V1" -> "PRIGOR_25_V1"
            "PRIGOR_24_V1" -> "PRIGOR_24_V1"
            "PRIGOR_23_V1" -> "PRIGOR_23_V1"
            "PRIGOR_22_V1" -> "PRIGOR_22_V1"
            "PRIGOR_21_V1" -> "PRIGOR_21_V1"
            "PRIGOR_20_V1" -> "PRIGOR_20_V1"
            "PRIGOR_19_V1" -> "PRIGOR_19_V1"
            "PRIGOR_18_V1" -> "PRIGOR_18_V1"
            "Sedentary_99C" -> "Sedentary_99C"
            "PRIGOR_14_V1" -> "PRIGOR_14_V1"
            "PRIGOR_13_V1" -> "PRIGOR_13_V1"
            "PRIGOR_12_V1" -> "PRIGOR_12_V1"
            "PRIGOR_11_V1" -> "PRIGOR_11_V1"
            "PRIGOR_10_V1" -> "PRIGOR_10_V1"
            "PRIGOR_9_V1" -> "PRIGOR_9_V1"
            "PRIGOR_8_V1" -> "PRIGOR_8_V1"
            "PRIGOR_7_V1" -> "PRIGOR_7_V1"
            "PRIGOR_6_V1" -> "PRIGOR_6_V1"
            "PRIGOR_5_V1" -> "PRIGOR_5_V1"
            "PRIGOR_4_V1" -> "PRIGOR_4_V1"
            "PRIGOR_3_V1" -> "PRIGOR_3_V1"
            "PRIGOR_2_V1" -> "PRIGOR_2_V1"
            "PRIGOR_1_V1" -> "PRIGOR_1_V1"
            "FPK_S1_2Storey_V1_2" -> "FPK_S1_2Storey_V1_2"
            "FPK_2/4_2Storey_V1", "FPK_2/4_2Storey_V1_1" -> "FPK_2-4_2Storey_V1_1"
            "FPK_2/4_2Storey_V1_2" -> "FPK_2-4_2Storey_V1_2"
            "FPK_2_4_2Storey_V1_1" -> "FPK_2-4_2Storey_V1_1"
            "FPK_2_4_2Storey_V1_2" -> "FPK_2-4_2Storey_V1_2"
            "Sedentary_20C" -> "Sedentary_20C"
            "Sedentary_19C" -> "Sedentary_19C"
            "Sedentary_18C" -> "Sedentary_18C"
            "Sedentary_17C" -> "Sedentary_17C"
            "Sedentary_16C" -> "Sedentary_16C"
            "Sedentary_15C" -> "Sedentary_15C"
            "Sedentary_14C" -> "Sedentary_14C"
            "Sedentary_13C" -> "Sedentary_13C"
            "Sedentary_12C" -> "Sedentary_12C"
            "Sedentary_11C" -> "Sedentary_11C"
            "Scheme_0453_1C_3" -> "Scheme_0453_1C_3"
            "Scheme_0453_1C_2" -> "Scheme_0453_1C_2"
            "Scheme_0453_1C_1" -> "Scheme_0453_1C_1"
            "Scheme_0453_2C_8" -> "Scheme_0453_2C_8"
            "Sedentary_74C_62_V2" -> "Sedentary_74C_62_V2"
            "Sedentary_05C" -> "Sedentary_05C"
            "Sedentary_04C" -> "Sedentary_04C"
            "Sedentary_03C" -> "Sedentary_03C"
            "Scheme_0453_2C_7" -> "Scheme_0453_2C_7"
            "Sedentary_02C" -> "Sedentary_02C"
            "Sedentary_01C" -> "Sedentary_01C"
            "Scheme_0453_2C_6" -> "Scheme_0453_2C_6"
            "Scheme_0483_2C_11" -> "Scheme_0483_2C_11"
            "Sedentary_74C_60_V2" -> "Sedentary_74C_60_V2"
            "Nevsky_express_seats_std" -> "Nevsky_express_seats_std"
            "Compartment_43K" -> "Compartment_43K"
            "Compartment_36K" -> "Compartment_36K"
            "Scheme_0082_2C_2" -> "Scheme_0082_2C_2"
            "Scheme_0082_2C_1" -> "Scheme_0082_2C_1"
            "Compartment_85K" -> "Compartment_85K"
            "Compartment_02K" -> "Compartment_02K"
            "Compartment_79K" -> "Compartment_79K"
            "Compartment_23K" -> "Compartment_23K"
            "Compartment_01K (12\u041b)" -> "Compartment_01K (12\u041b)"
            "PKS_WS_V1" -> "PKS_WS_V1"
            "GRAND_3/4_V1" -> "GRAND_3_4_V1"
            "GRAND_2/4_V2" -> "GRAND_2_4_V2"
            "GRAND_2/4_V1" -> "GRAND_2-4_V1"
            "FPK_1/2_vertical_V2" -> "FPK_1_2_vertical_V2"
            "FPK_1/2_vertical_V1" -> "FPK_1_2_vertical_V1"
            "FPK_3_4_V1", "FPK_3/4_V1" -> "FPK_3-4_V1"
            "FPKT_2/4_V1" -> "FPKT_2-4_V1"
            "FPK_2_4_V1", "FPK_2/4_V1" -> "FPK_2-4_V1"
            "FPK_2/4_V4" -> "FPK_2_4_V4"
            "FPK_1_2_V1", "FPK_1/2_V1" -> "FPK_1-2_V1"
            "FPKT_1/2_V1" -> "FPKT_1-2_V1"
            "FPK_2/4_V2" -> "FPK_2-4_V2_app"
            "FPK_2/4_V3" -> "FPK_2_4_V3"
            "FPK_1/2_V3" -> "FPK_1_2_V3"
            "GRAND_1G_V1" -> "GRAND_1G_V1"
            "GRAND_1I_V2" -> "GRAND_1I_V2"
            "GRAND_1A_V2" -> "GRAND_1A_V2"
            "GRAND_1/2_V1" -> "GRAND_1-2_V1"
            "GRAND_1/1_V1" -> "GRAND_1_1_V1"
            "FPK_1/2_V2" -> "FPK_1-2_V2_app"
            "FPK_1A_V1" -> "FPK_1M_V1_app"
            "STRIZH_W8_V1" -> "STRIZH_W8_V1"
            "STRIZH_W1_V1" -> "STRIZH_W1_V1"
            "STRIZH_1_2K_V1" -> "STRIZH_1_2\u041a_V1_tech"
            "STRIZH_1_1U_V1" -> "STRIZH_1_1\u0423_V1_tech"
            "STRIZH_1_1I_V1" -> "STRIZH_1_1I_V1_tech"
            "STRIZH_1_1A_V1" -> "STRIZH_1_1A_V1_tech"
            "STRIZH_1_1R_V1" -> "STRIZH_1_1P_V1_tech"
            "Nevsky_express_coupe_seat" -> "Nevsky_express_coupe_seat"
            "Nevsky_express_coupe_seat_shtab" -> "Nevsky_express_coupe_seat_shtab"
            "NEV_EXPRESS_W1_V1", "NEV_EXPRESS_W12_V1" -> "Nevsky_express_seats_std"
            "NEV_EXPRESS_W5_V1", "NEV_EXPRESS_W7_V1" -> "Nevsky_express_coupe_seat_shtab"
            "NEV_EXPRESS_W2_V1", "NEV_EXPRESS_W3_V1", "NEV_EXPRESS_W4_V1", "NEV_EXPRESS_W6_V1", "NEV_EXPRESS_W8_V1", "NEV_EXPRESS_W9_V1", "NEV_EXPRESS_W10_V1", "NEV_EXPRESS_W11_V1" -> "Nevsky_express_coupe_seat"
            "TVER_2/4_V1" -> "TVER_2-4_V1"
            "TVER_1/2_V1" -> "TVER_1-2_V1"
            "FPK_1_2_2Storey_V1_2" -> "FPK_1-2_2Storey_V1_2"
            "FPK_1_2_2Storey_V1_1" -> "FPK_1-2_2Storey_V1_1"
            "Scheme_0101_2C_2" -> "Scheme_0101_2C_2"
            "Scheme_0101_2C_1" -> "Scheme_0101_2C_1"
            "Scheme_0008_2C_11" -> "Scheme_0008_2C_11"

            else -> if (withSubType) null else "GENERIC"
        }
    }

    /**
     * Wraps map's result as a relative asset path and passes null through through the safe call.
     * For example, "KZH_1/2_V1" gives "schemes/KZH_1_2_V1.svg", and an unknown code gives
     * "schemes/GENERIC.svg". The result is null only when withSubType is true and the code is
     * non-null and absent from map's table, which lets callers tell "no specific scheme" apart
     * from the generic fallback.
     */
    fun getPathToSvgCarScheme(schemeCode: String?, withSubType: Boolean = false) =
        map(schemeCode, withSubType)?.let { "schemes/$it.svg" }

    /**
     * Returns the upper-floor drawing for a set of two-storey codes. The first-floor drawing comes
     * from getPathToSvgCarScheme(code) on the same code: "Sedentary_116C" maps to
     * "Sedentary_116C_1" there, and here to "schemes/Sedentary_116C_2.svg".
     */
    fun getPathToCarSchemeSecondFloor(carScheme: String?): String? {
        // Each branch rewrites the code to its second-floor key and then resolves that key through
        // map with withSubType left false, so a matched code never yields null. Every other code,
        // including null, returns null. A true from isTwoStoreyCar does not guarantee a path here:
        // "TKS_3/4_V1" is two-storey there but falls to else here.
        return when (carScheme) {
            "Sedentary_118C" -> getPathToSvgCarScheme("Sedentary_118C_2")
            "Sedentary_116C" -> getPathToSvgCarScheme("Sedentary_116C_2")
            "FPK_1/2_2Storey_V1" -> getPathToSvgCarScheme("FPK_1/2_2Storey_V1_2")
            "FPK_2/4_2Storey_V1" -> getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2")
            "FPK_S1_2Storey_V1" -> getPathToSvgCarScheme("FPK_S1_2Storey_V1_2")
            "FPK_S2_2Storey_V1" -> getPathToSvgCarScheme("FPK_S2_2Storey_V1_2")
            "FPK_S2_2DStorey_V1" -> getPathToSvgCarScheme("FPK_S2_2DStorey_V1_2")
            "FPK_2_4_2Storey_V1" -> getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2")
            "FPK_W8_2/4_2Storey_V1" -> getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2")
            "FPK_1_2_2Storey_V1" -> getPathToSvgCarScheme("FPK_1/2_2Storey_V1_2")
            else -> null
        }
    }

    /**
     * Reports whether a scheme code denotes a two-storey car by exact membership in a fixed list.
     * Both slash and underscore spellings of some codes are listed, for example "FPK_2/4_V1" and
     * "FPK_2_4_V1", because matching does no normalisation.
     */
    fun isTwoStoreyCar(carScheme: String?): Boolean {
        // The list is independent of getPathToCarSchemeSecondFloor's branches. Several codes here,
        // such as "FPK_1/2_vertical_V1" and "TKS_3/4_V1", have no second-floor path. Callers that
        // need the drawing must still check that method's result for null.
        return when (carScheme) {
            "FPK_1/2_vertical_V1",
            "FPK_1/2_2Storey_V1",
            "FPK_S1_2Storey_V1",
            "FPK_S2_2Storey_V1",
            "FPK_S2_2DStorey_V1",
            "FPK_1_2_vertical_V1",
            "FPK_2/4_V1",
            "FPK_2_4_V1",
            "FPK_3_4_V1",
            "FPK_3/4_V1",
            "FPK_1_2_2Storey_V1",
            "Sedentary_116C",
            "Sedentary_118C",
            "TKS_3/4_V1" -> true
            // A null code cannot equal any listed string, and it returns false, the same as any
            // unlisted code.
            null -> false
            else -> false
        }
    }

    /**
     * Returns true only for the listed codes and false for everything else, including null. The
     * list holds exactly the same codes as schemeHasUpperSeats, so the two methods currently agree
     * for every input. An edit to one list does not carry over to the other. Underscore spellings
     * are not normalised: "FPK_2_4_V1" is absent here and gives false, although "FPK_2/4_V1" gives
     * true.
     */
    fun isUpperLowerNeeded(carScheme: String?) = when (carScheme) {
        "FPK_2/4_V1",
        "FPK_2/4_V2",
        "FPK_3/4_V1",
        "FPKT_2/4_V1",
        "GRAND_1A_V2",
        "GRAND_1I_V2",
        "GRAND_2/4_V1",
        "GRAND_2/4_V2",
        "GRAND_3/4_V1",
        "FPK_1/2_vertical_V1",
        "STRIZH_W5_V1",
        "STRIZH_W4_V1",
        "STRIZH_W3_V1",
        "STRIZH_W2_V1",
        "STRIZH_W1_V1",
        "TVER_2/4_V1",
        "FPK_2/4_2Storey_V1",
        "FPK_2/4_2Storey_V1_2",
        "FPK_2/4_2Storey_V1_1",
        "TKS_3/4_V1",
        "PKS_3/4_V1",
        "FPK_W8_2/4_2Storey_V1",
        "PKS_2/4_V1",
        "TKS_2/4_V1",
        "STRIZH_1_2K_V1" -> true
        // Null can match none of the string branches, so it yields false here, just as an unlisted
        // code does.
        null -> false
        else -> false
    }

    /**
     * Reports whether a scheme has upper seats by exact match against a fixed list of codes. The
     * list is currently identical to isUpperLowerNeeded's, so both methods return the same value
     * for any code. It matches raw codes rather than map's asset names: "GRAND_2/4_V1" is true,
     * while its mapped asset name "GRAND_2-4_V1" would be false.
     */
    fun schemeHasUpperSeats(carScheme: String?) = when (carScheme) {
        "FPK_2/4_V1",
        "FPK_2/4_V2",
        "FPK_3/4_V1",
        "FPKT_2/4_V1",
        "GRAND_1A_V2",
        "GRAND_1I_V2",
        "GRAND_2/4_V1",
        "GRAND_2/4_V2",
        "GRAND_3/4_V1",
        "FPK_1/2_vertical_V1",
        "STRIZH_W5_V1",
        "STRIZH_W4_V1",
        "STRIZH_W3_V1",
        "STRIZH_W2_V1",
        "STRIZH_W1_V1",
        "TVER_2/4_V1",
        "FPK_2/4_2Storey_V1",
        "FPK_2/4_2Storey_V1_2",
        "FPK_2/4_2Storey_V1_1",
        "TKS_3/4_V1",
        "PKS_3/4_V1",
        "FPK_W8_2/4_2Storey_V1",
        "PKS_2/4_V1",
        "TKS_2/4_V1",
        "STRIZH_1_2K_V1" -> true
        // Null gives false, matching the else branch. The nullable parameter lets callers pass an
        // absent scheme without checking it first.
        null -> false
        else -> false
    }

    /**
     * Returns 2 or 4 for the listed compartment codes and 0 for null or any other code. Zero
     * therefore means "not a known compartment layout" rather than an empty compartment, and
     * callers that divide by this value or loop over it must treat 0 as a separate case.
     */
    fun getNumberOfSeatsInCoupe(carScheme: String?): Int {
        // The counts come from exact code membership, not from parsing the "1/2" or "2/4" fragment
        // in the code. For example, "TKS_1/2_V1" gives 2, "GRAND_3/4_V1" gives 4, and "KZH_1/2_V1"
        // gives 0 because it is unlisted.
        return when (carScheme) {
            // Checking null first keeps it out of the string branches, and it gives the same 0 as
            // the else fallback.
            null -> 0
            "GRAND_1/2_V1",
            "GRAND_1A_V2",
            "GRAND_1I_V2",
            "FPK_1/2_V1",
            "FPK_1_2_V1",
            "FPKT_1/2_V1",
            "FPK_1/2_vertical_V1",
            "FPK_1_2_vertical_V1",
            "FPK_1/2_2Storey_V1",
            "TVER_1/2_V1",
            "TKS_1/2_V1",
            "FPK_1_2_2Storey_V1" -> 2
            "FPK_2/4_V1",
            "FPK_2_4_V1",
            "FPKT_2/4_V1",
            "GRAND_2/4_V1",
            "GRAND_2/4_V2",
            "GRAND_3/4_V1",
            "FPK_2/4_2Storey_V1",
            "TVER_2/4_V1",
            "TKS_2/4_V1",
            "FPK_2_4_2Storey_V1",
            "FPK_W8_2/4_2Storey_V1",
            "PKS_2/4_V1" -> 4
            else -> 0
        }
    }
}
