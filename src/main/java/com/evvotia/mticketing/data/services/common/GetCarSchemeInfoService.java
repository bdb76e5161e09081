/*
 * Translates car seat-scheme names into local SVG resource names and answers layout questions
 * about a scheme. The chain runs from getPathToCarSchemeSecondFloor through getPathToSvgCarScheme
 * to map, which turns a name such as "GRAND_1/2_V1" into "schemes/GRAND_1-2_V1.svg". The boolean
 * checks and the seat count switch on the name as received, not on map's output: "FPK_2/4_V1"
 * counts as having upper seats, but its mapped form "FPK_2-4_V1" does not. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.evvotia.mticketing.data.services.common;

public class GetCarSchemeInfoService {

    /**
     * Returns a resource base name for every input: null and any unlisted name give "GENERIC".
     * Matching is exact and case-sensitive, and Java rejects a repeated case label at compile
     * time, so a name can appear only once. Because it declares Exception, callers such as
     * getPathToSvgCarScheme must catch or declare it.
     */
    public String map(String schemeName) throws Exception {
        // The default branch makes every path assign this, so Java accepts the return at the end.
        String newScheme;
        // Needed because a switch on a null String throws NullPointerException.
        if (schemeName == null)
            return "GENERIC";
        switch (schemeName) {
            // Names already matching a resource file are returned as they are.
            case "Nevsky_express_coupe_seat":
                newScheme = "Nevsky_express_coupe_seat";
                break;
            case "Sedentary_28C":
                newScheme = "Sedentary_28C";
                break;
            case "Sedentary_29C":
                newScheme = "Sedentary_29C";
                break;
            case "Nevsky_express_seats_std":
                newScheme = "Nevsky_express_seats_std";
                break;
            case "Nevsky_express_coupe_seat_shtab":
                newScheme = "Nevsky_express_coupe_seat_shtab";
                break;
            case "GRAND_1A_V2":
                newScheme = "GRAND_1A_V2";
                break;
            case "GRAND_1G_V1":
                newScheme = "GRAND_1G_V1";
                break;
            case "GRAND_1I_V2":
                newScheme = "GRAND_1I_V2";
                break;
            // A "/" kept in the name would add a directory level to the path built in
            // getPathToSvgCarScheme. So slashes become "_" or "-", and the choice differs per name
            // to match the resource file, e.g. "GRAND_1/1_V1" becomes "GRAND_1_1_V1" but
            // "GRAND_1/2_V1" becomes "GRAND_1-2_V1".
            case "GRAND_1/1_V1":
                newScheme = "GRAND_1_1_V1";
                break;
            case "GRAND_1/2_V1":
                newScheme = "GRAND_1-2_V1";
                break;
            case "GRAND_2/4_V1":
                newScheme = "GRAND_2-4_V1";
                break;
            case "GRAND_2/4_V2":
                newScheme = "GRAND_2_4_V2";
                break;
            case "GRAND_3/4_V1":
                newScheme = "GRAND_3_4_V1";
                break;

            case "FPK_2/4_V1":
                newScheme = "FPK_2-4_V1";
                break;
            case "FPK_2/4_V2":
                newScheme = "FPK_2-4_V2_app";
                break;
            case "FPK_1/2_V2":
                newScheme = "FPK_1-2_V2_app";
                break;
            // The target differs from the input in more than separators ("1A" becomes "1M", plus
            // an "_app" suffix).
            case "FPK_1A_V1":
                newScheme = "FPK_1M_V1_app";
                break;
            case "FPK_1/2_V1":
                newScheme = "FPK_1-2_V1";
                break;
            // Slash and underscore spellings of the same scheme converge on one file: both
            // "FPK_1/2_V1" and "FPK_1_2_V1" give "FPK_1-2_V1".
            case "FPK_1_2_V1":
                newScheme = "FPK_1-2_V1";
                break;
            case "FPKT_1/2_V1":
                newScheme = "FPKT_1-2_V1";
                break;
            case "FPK_3/4_V1":
                newScheme = "FPK_3-4_V1";
                break;
            case "FPK_2_4_V1":
                newScheme = "FPK_2-4_V1";
                break;
            case "FPKT_2/4_V1":
                newScheme = "FPKT_2-4_V1";
                break;
            case "FPK_3_4_V1":
                newScheme = "FPK_3-4_V1";
                break;
            case "PKS_WS_V1":
                newScheme = "PKS_WS_V1";
                break;
            case "TVER_1/2_V1":
                newScheme = "TVER_1-2_V1";
                break;
            case "TVER_2/4_V1":
                newScheme = "TVER_2-4_V1";
                break;
            case "TKS_1/2_V1":
                newScheme = "TKS_1-2_V1";
                break;
            case "TKS_1/2_V2":
                newScheme = "TKS_1_2_V2";
                break;
            case "TKS_2/4_V1":
                newScheme = "TKS_2-4_V1";
                break;
            // This scheme reuses the FPK resource rather than having a TKS file of its own.
            case "TKS_3/4_V1":
                newScheme = "FPK_3-4_V1";
                break;

            // Four spellings share the lower-deck file "FPK_2-4_2Storey_V1_1". The "_V1_2" names
            // below select the upper-deck file.
            case "FPK_2_4_2Storey_V1":
            case "FPK_W8_2/4_2Storey_V1":
            case "FPK_2/4_2Storey_V1":
            case "FPK_2/4_2Storey_V1_1":
                newScheme = "FPK_2-4_2Storey_V1_1";
                break;
            case "FPK_2/4_2Storey_V1_2":
                newScheme = "FPK_2-4_2Storey_V1_2";
                break;
            case "FPK_1/2_2Storey_V1":
            case "FPK_1/2_2Storey_V1_1":
                newScheme = "FPK_1-2_2Storey_V1_1";
                break;
            case "FPK_1/2_2Storey_V1_2":
                newScheme = "FPK_1-2_2Storey_V1_2";
                break;
            case "FPK_1/2_vertical_V1":
                newScheme = "FPK_1_2_vertical_V1";
                break;
            case "FPK_2_4_2Storey_V1_1":
                newScheme = "FPK_2-4_2Storey_V1_1";
                break;
            case "FPK_2_4_2Storey_V1_2":
                newScheme = "FPK_2-4_2Storey_V1_2";
                break;
            case "FPK_S1_2Storey_V1_2":
                newScheme = "FPK_S1_2Storey_V1_2";
                break;

            // Suburban schemes keep their own name. Only the listed numbers match, so
            // "PRIGOR_15_V1" falls to the default and gives "GENERIC".
            case "PRIGOR_1_V1":
            case "PRIGOR_2_V1":
            case "PRIGOR_3_V1":
            case "PRIGOR_4_V1":
            case "PRIGOR_5_V1":
            case "PRIGOR_6_V1":
            case "PRIGOR_7_V1":
            case "PRIGOR_8_V1":
            case "PRIGOR_9_V1":
            case "PRIGOR_10_V1":
            case "PRIGOR_11_V1":
            case "PRIGOR_12_V1":
            case "PRIGOR_13_V1":
            case "PRIGOR_14_V1":
            case "PRIGOR_18_V1":
            case "PRIGOR_19_V1":
            case "PRIGOR_20_V1":
            case "PRIGOR_21_V1":
            case "PRIGOR_22_V1":
            case "PRIGOR_23_V1":
            case "PRIGOR_24_V1":
            case "PRIGOR_25_V1":
            case "PRIGOR_26_V1":
            case "PRIGOR_27_V1":
            case "PRIGOR_28_V1":
            case "PRIGOR_29_V1":
            case "PRIGOR_30_V1":
                newScheme = schemeName;
                break;

            // Individual wagon names collapse onto three shared Nevsky resources, e.g.
            // "NEV_EXPRESS_W3_V1" gives "Nevsky_express_coupe_seat".
            case "NEV_EXPRESS_W5_V1":
            case "NEV_EXPRESS_W7_V1":
                newScheme = "Nevsky_express_coupe_seat_shtab";
                break;
            case "NEV_EXPRESS_W1_V1":
            case "NEV_EXPRESS_W12_V1":
                newScheme = "Nevsky_express_seats_std";
                break;
            case "NEV_EXPRESS_W2_V1":
            case "NEV_EXPRESS_W3_V1":
            case "NEV_EXPRESS_W4_V1":
            case "NEV_EXPRESS_W6_V1":
            case "NEV_EXPRESS_W8_V1":
            case "NEV_EXPRESS_W9_V1":
            case "NEV_EXPRESS_W10_V1":
            case "NEV_EXPRESS_W11_V1":
                newScheme = "Nevsky_express_coupe_seat";
                break;
            case "SAPSAN_W1_V1":
            case "SAPSAN_W2_V1":
            case "SAPSAN_W2_V2":
            case "SAPSAN_W3_V1":
            case "SAPSAN_W4_V1":
            case "SAPSAN_W5_V1":
            case "SAPSAN_W6_V1":
            case "SAPSAN_W6_V2":
            case "SAPSAN_W7_V1":
            case "SAPSAN_W8_V1":
            case "SAPSAN_W9_V1":
            case "SAPSAN_W10_V1":
            case "SAPSAN_W10_V2":
                newScheme = schemeName;
                break;
            // Only W2 and W5 have their own files. W3, W4, W7, W8 and W9 reuse W2, and W1 reuses
            // W5.
            case "LASTOCHKA_W2_V1":
            case "LASTOCHKA_W5_V1":
                newScheme = schemeName;
                break;
            case "LASTOCHKA_W3_V1":
            case "LASTOCHKA_W4_V1":
            case "LASTOCHKA_W7_V1":
            case "LASTOCHKA_W8_V1":
            case "LASTOCHKA_W9_V1":
                newScheme = "LASTOCHKA_W2_V1";
                break;
            case "LASTOCHKA_W1_V1":
                newScheme = "LASTOCHKA_W5_V1";
                break;
            case "ALLEGRO_W1_V1":
            case "ALLEGRO_W2_V1":
            case "ALLEGRO_W4_V1":
            case "ALLEGRO_W5_V1":
            case "ALLEGRO_W6_V1":
            case "ALLEGRO_W7_V1":
                newScheme = schemeName;
                break;
            case "STRIZH_W1_V1":
                newScheme = "STRIZH_W1_V1";
                break;
            case "STRIZH_W10_V1":
                newScheme = "STRIZH_W10_V1";
                break;
            case "STRIZH_W8_V1":
                newScheme = "STRIZH_W8_V1";
                break;
            case "Strizh_seats_1class":
            case "Strizh_seats_2class":
                newScheme = schemeName;
                break;
            case "FPK_1_2_vertical_V1":
                newScheme = "FPK_1-2_vertical_V1";
                break;
            // W1 to W5 and W10 to W15 share the W1 file, and W6, W8 and W9 share the W6 file.
            // "YROSL_W7_V1" is not listed and gives "GENERIC".
            case "YROSL_W1_V1":
            case "YROSL_W2_V1":
            case "YROSL_W3_V1":
            case "YROSL_W4_V1":
            case "YROSL_W5_V1":
                newScheme = "YROSL_W1_V1";
                break;
            case "YROSL_W6_V1":
            case "YROSL_W8_V1":
            case "YROSL_W9_V1":
                newScheme = "YROSL_W6_V1";
                break;
            case "YROSL_W10_V1":
            case "YROSL_W11_V1":
            case "YROSL_W12_V1":
            case "YROSL_W13_V1":
            case "YROSL_W14_V1":
            case "YROSL_W15_V1":
                newScheme = "YROSL_W1_V1";
                break;
            case "FPK_1_2_2Storey_V1_1":
                newScheme = "FPK_1-2_2Storey_V1_1";
                break;
            case "FPK_1_2_2Storey_V1_2":
                newScheme = "FPK_1-2_2Storey_V1_2";
                break;
            // The input lacks the "_1" suffix the lower-deck file name carries, while the "_V1_2"
            // input below already matches its file.
            case "FPK_S2_2DStorey_V1":
                newScheme = "FPK_S2_2DStorey_V1_1";
                break;
            case "FPK_S2_2Storey_V1_2":
                newScheme = "FPK_S2_2Storey_V1_2";
                break;
            case "FPK_S2_2DStorey_V1_2":
                newScheme = "FPK_S2_2DStorey_V1_2";
                break;
            // V2 variants each keep their own file. W3_V1 and W4_V1 fall back to the W2_V1 file.
            case "LASTPREM_W1_V1":
                newScheme = "LASTPREM_W1_V1";
                break;
            case "LASTPREM_W1_V2":
                newScheme = "LASTPREM_W1_V2";
                break;
            case "LASTPREM_W2_V1":
                newScheme = "LASTPREM_W2_V1";
                break;
            case "LASTPREM_W2_V2":
                newScheme = "LASTPREM_W2_V2";
                break;
            case "LASTPREM_W3_V1":
                newScheme = "LASTPREM_W2_V1";
                break;
            case "LASTPREM_W3_V2":
                newScheme = "LASTPREM_W3_V2";
                break;
            case "LASTPREM_W4_V1":
                newScheme = "LASTPREM_W2_V1";
                break;
            case "LASTPREM_W4_V2":
                newScheme = "LASTPREM_W4_V2";
                break;
            case "LASTPREM_W5_V1":
                newScheme = "LASTPREM_W5_V1";
                break;
            case "LASTPREM_W5_V2":
                newScheme = "LASTPREM_W5_V2";
                break;
            // These targets gain a "_tech" suffix and some letters change ("1R" becomes "1P").
            // Since the strings are compared with file names character by character, copy them
            // exactly when editing.
            case "STRIZH_1_1A_V1":
                newScheme = "STRIZH_1_1A_V1_tech";
                break;
            case "STRIZH_1_1I_V1":
                newScheme = "STRIZH_1_1I_V1_tech";
                break;
            case "STRIZH_1_1R_V1":
                newScheme = "STRIZH_1_1P_V1_tech";
                break;
            case "STRIZH_1_1U_V1":
                newScheme = "STRIZH_1_1У_V1_tech";
                break;
            case "STRIZH_1_2K_V1":
                newScheme = "STRIZH_1_2К_V1_tech";
                break;
            case "FPK_1_2_2Storey_V1":
                newScheme = "FPK_1-2_2Storey_V1_1";
                break;
            case "FPK_S1_2Storey_V1":
                newScheme = "FPK_S1_2Storey_V1_1";
                break;
            case "FPK_S2_2Storey_V1":
                newScheme = "FPK_S2_2Storey_V1_1";
                break;
            // The PKS 1/2 scheme reuses the FPK "app" file, while the other PKS layouts have their
            // own files.
            case "PKS_1/2_V1":
                newScheme = "FPK_1-2_V2_app";
                break;
            case "PKS_2/4_V1":
                newScheme = "PKS_2-4_V1";
                break;
            case "PKS_3/4_V1":
                newScheme = "PKS_3-4_V1";
                break;

            // Any unlisted name, including the empty string, falls back to the generic layout.
            default:
                newScheme = "GENERIC";
                break;
        }

        return newScheme;
    }

    //вернет путь до svg-схемы второго этажа, если вагон двухэтажный
    //вернет null, если вагон не двухэтажный
    public String getPathToCarSchemeSecondFloor(String carTypeScheme) throws Exception {
        // Each lower-deck name is sent to getPathToSvgCarScheme as its upper-deck "_V1_2" variant,
        // so map runs on that variant. For example, "FPK_W8_2/4_2Storey_V1" is resolved to
        // "schemes/FPK_2-4_2Storey_V1_2.svg". A null argument throws NullPointerException, because
        // the switch runs before any null check.
        switch (carTypeScheme) {
            case "FPK_S1_2Storey_V1":
                return getPathToSvgCarScheme("FPK_S1_2Storey_V1_2");
            case "FPK_S2_2Storey_V1":
                return getPathToSvgCarScheme("FPK_S2_2Storey_V1_2");
            // Three spellings of the 2/4 double-deck layout share one upper-deck scheme.
            case "FPK_2/4_2Storey_V1":
                return getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2");
            case "FPK_W8_2/4_2Storey_V1":
                return getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2");
            case "FPK_2_4_2Storey_V1":
                return getPathToSvgCarScheme("FPK_2/4_2Storey_V1_2");
            case "FPK_1/2_2Storey_V1":
                return getPathToSvgCarScheme("FPK_1/2_2Storey_V1_2");
            case "FPK_S2_2DStorey_V1":
                return getPathToSvgCarScheme("FPK_S2_2DStorey_V1_2");
            case "FPK_1_2_2Storey_V1":
                return getPathToSvgCarScheme("FPK_1/2_2Storey_V1_2");
        }

        return null;
    }

    /**
     * Возвращает путь до svg файла с соотвествующей cхемой вагона. Для неизвестной схемы возвращает путь до схемы GENERIC
     *
     * @param carTypeScheme Тип вагонной схемы, которую хотим получить
     * @return путь в папке ресурсов
     */
    public String getPathToSvgCarScheme(String carTypeScheme) throws Exception {
        // Delegates to map, so an unknown name yields "schemes/GENERIC.svg" rather than failing.
        String localScheme = map(carTypeScheme);
        if (localScheme == null)
            return null;
        // The path is relative to the resources folder, e.g. "FPK_1/2_V1" gives
        // "schemes/FPK_1-2_V1.svg".
        return "schemes/".concat(localScheme).concat(".svg");
    }

    /**
     * Returns true only for the twelve listed raw names. Mapped names such as "FPK_2-4_V1" return
     * false, and null throws NullPointerException because there is no null guard.
     */
    public boolean isTwoStoreyCar(String schemeName) {
        switch (schemeName) {
            case "FPK_2/4_V1":
            case "FPK_3/4_V1":
            case "FPK_2_4_V1":
            case "FPK_3_4_V1":
            case "FPK_1/2_vertical_V1":
            case "FPK_1/2_2Storey_V1":
            case "FPK_S2_2DStorey_V1":
            case "FPK_1_2_vertical_V1":
            case "TKS_3/4_V1":
            case "FPK_S1_2Storey_V1":
            case "FPK_S2_2Storey_V1":
            case "FPK_1_2_2Storey_V1":
                return true;
        }

        return false;
    }

    /**
     * Null and unlisted names give false. The accepted list is the same 25 names as in
     * isUpperLowerNeeded, so the two methods currently agree for every input, and adding a name to
     * one needs a decision for the other.
     */
    public boolean schemeHasUpperSeats(String schemeName) {
        if (schemeName == null)
            return false;
        switch (schemeName) {
            case "GRAND_1A_V2":
            case "GRAND_1I_V2":
            case "GRAND_2/4_V1":
            case "GRAND_2/4_V2":
            case "GRAND_3/4_V1":
            case "FPK_2/4_V1":
            case "FPK_2/4_V2":
            case "FPK_3/4_V1":
            case "FPKT_2/4_V1":
            case "FPK_1/2_vertical_V1":
            case "FPK_2/4_2Storey_V1":
            case "FPK_2/4_2Storey_V1_1":
            case "FPK_2/4_2Storey_V1_2":
            case "STRIZH_W1_V1":
            case "STRIZH_W2_V1":
            case "STRIZH_W3_V1":
            case "STRIZH_W4_V1":
            case "STRIZH_W5_V1":
            case "TVER_2/4_V1":
            case "TKS_2/4_V1":
            case "TKS_3/4_V1":
            case "STRIZH_1_2K_V1":
            case "FPK_W8_2/4_2Storey_V1":
            case "PKS_2/4_V1":
            case "PKS_3/4_V1":
                return true;
        }

        return false;
    }

    /**
     * A null guard protects the switch; names outside the list, including mapped forms like
     * "FPK_2-4_V1", return false.
     */
    public boolean isUpperLowerNeeded(String schemeName) {
        if (schemeName == null)
            return false;
        switch (schemeName) {
            case "GRAND_1A_V2":
            case "GRAND_1I_V2":
            case "GRAND_2/4_V1":
            case "GRAND_2/4_V2":
            case "GRAND_3/4_V1":
            case "FPK_2/4_V1":
            case "FPK_2/4_V2":
            case "FPK_3/4_V1":
            case "FPKT_2/4_V1":
            case "FPK_1/2_vertical_V1":
            case "FPK_2/4_2Storey_V1":
            case "FPK_2/4_2Storey_V1_1":
            case "FPK_2/4_2Storey_V1_2":
            case "STRIZH_W1_V1":
            case "STRIZH_W2_V1":
            case "STRIZH_W3_V1":
            case "STRIZH_W4_V1":
            case "STRIZH_W5_V1":
            case "TVER_2/4_V1":
            case "TKS_2/4_V1":
            case "TKS_3/4_V1":
            case "STRIZH_1_2K_V1":
            case "FPK_W8_2/4_2Storey_V1":
            case "PKS_2/4_V1":
            case "PKS_3/4_V1":
                return true;
        }
        return false;
    }

    /**
     * Returns 2 for the listed 1/2 layouts and 4 for the listed 2/4 and 3/4 layouts. Null and
     * unlisted names, including mapped forms, return 0, so callers cannot tell an unknown scheme
     * from one with no compartments.
     */
    public int getNumberOfSeatsInCoupe(String carTypeScheme) {
        if (carTypeScheme == null)
            return 0;

        switch (carTypeScheme) {
            case "GRAND_1/2_V1":
            case "GRAND_1A_V2":
            case "GRAND_1I_V2":
            case "FPK_1/2_V1":
            case "FPK_1_2_V1":
            case "FPKT_1/2_V1":
            case "FPK_1/2_vertical_V1":
            case "FPK_1/2_2Storey_V1":
            case "FPK_1_2_vertical_V1":
            case "FPK_1_2_2Storey_V1":
            case "TVER_1/2_V1":
            case "TKS_1/2_V1":
                return 2;

            case "FPK_2/4_V1":
            case "FPKT_2/4_V1":
            case "GRAND_2/4_V1":
            case "TVER_2/4_V1":
            case "TKS_2/4_V1":
            case "FPK_2/4_2Storey_V1":
            case "FPK_W8_2/4_2Storey_V1":
            case "PKS_2/4_V1":
                return 4;

            // This second group returns the same value as the group above.
            case "FPK_2_4_V1":
            case "GRAND_2/4_V2":
            case "GRAND_3/4_V1":
            case "FPK_2_4_2Storey_V1":
                return 4;
        }

        return 0;
    }
}
