package com.evvotia.common.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evvotia.common.MTicketingApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Различные полезные функции.
 */

public class Utils {

    /**
     * @param activity Текущий Activity.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Пересечение двух коллекций.
     * @param lst1 Первая коллекция.
     * @param lst2 Вторая коллекция.
     * @param <T> Тип элементов.
     * @return Пересечение, отсортированное по возрастанию.
     */
    public static <T extends Comparable<T>> List<T> intersection(List<T> lst1, List<T> lst2) {
        // Duplicates in lst1 are kept and contains is a linear scan. E.g. [3,1,1] and [1,2] give
        // [1,1].
        List<T> intersection = new ArrayList<>();

        for (T element : lst1) {
            if (lst2.contains(element)) intersection.add(element);
        }

        Collections.sort(intersection);

        return intersection;
    }

    public final static String md5(final String input){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // input.
            md.update(input.getBytes());
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads to two digits so every byte takes two characters: byte 10 gives "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            ThrowableHelper.INSTANCE.logError(e, true);
        }
        // Reached only when MD5 is unavailable; callers get an empty string.
        return "";
    }

    /**
     * Объединение двух коллекций.
     * @param list1 Первая коллекция.
     * @param list2 Вторая коллекция.
     * @param <T> Тип элементов.
     * @return Объединение, отсорттированное по возрастанию.
     */
    public static <T extends Comparable<T>> List<T> union(List<T> list1, List<T> list2) {
        // The HashSet removes duplicates by equals and hashCode. E.g. [3,1,1] and [1,2] give
        // [1,2,3].
        Set<T> set = new HashSet<>();
        set.addAll(list1);
        set.addAll(list2);
        List<T> unionList = new ArrayList<>(set);
        Collections.sort(unionList);
        return unionList;
    }


    public static void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) MTicketingApplication.getInstance().
                getSystemService(Service.INPUT_METHOD_SERVICE);
        // This toggles, so it hides the keyboard if it is already shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    public static void showKeyboard(EditText forus){
        InputMethodManager imm = (InputMethodManager) MTicketingApplication.getInstance().
                getSystemService(Service.INPUT_METHOD_SERVICE);
             // SHOW_IMPLICIT is a request the system may decline; the field must be able to take
             // focus.
             imm.showSoftInput(forus,InputMethodManager.SHOW_IMPLICIT);
    }
}
