/*
 * Static helpers for the content screens: four parallel tables of raw resource ids, shuffles that
 * apply one random permutation to one, two or three lists, a picker of distinct random indexes,
 * and loaders that read a raw JSON resource as text and parse it into bean lists with Gson. Each
 * loader returns null when the resource cannot be read.
 */
package com.solderio.guo.shu.tools;

import android.content.Context;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.bean.DragBean;
import com.solderio.guo.shu.bean.FlipBaen;
import com.solderio.guo.shu.bean.FruitBean;
import com.solderio.guo.shu.bean.PinTuBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyData {
    /**
     * The four tables each hold 44 ids and list the same suffix numbers in the same order, so one
     * index picks matching entries across them; index 0 gives kapian_mp8, fruit_en8, fruit_ch8 and
     * fruit_js8.
     */
    public static int[] KAPIAN_MP = {R.raw.kapian_mp8, R.raw.kapian_mp20, R.raw.kapian_mp14, R.raw.kapian_mp7, R.raw.kapian_mp6
            , R.raw.kapian_mp12, R.raw.kapian_mp5, R.raw.kapian_mp11, R.raw.kapian_mp4, R.raw.kapian_mp16
            , R.raw.kapian_mp19, R.raw.kapian_mp15, R.raw.kapian_mp10, R.raw.kapian_mp3, R.raw.kapian_mp13
            , R.raw.kapian_mp9, R.raw.kapian_mp41, R.raw.kapian_mp17, R.raw.kapian_mp2, R.raw.kapian_mp1
            , R.raw.kapian_mp23, R.raw.kapian_mp26, R.raw.kapian_mp30, R.raw.kapian_mp27, R.raw.kapian_mp22
            , R.raw.kapian_mp40, R.raw.kapian_mp44, R.raw.kapian_mp21, R.raw.kapian_mp25, R.raw.kapian_mp34
            , R.raw.kapian_mp24, R.raw.kapian_mp18, R.raw.kapian_mp35, R.raw.kapian_mp43, R.raw.kapian_mp32
            , R.raw.kapian_mp33, R.raw.kapian_mp42, R.raw.kapian_mp37, R.raw.kapian_mp36, R.raw.kapian_mp28
            , R.raw.kapian_mp31, R.raw.kapian_mp29, R.raw.kapian_mp38, R.raw.kapian_mp39};
    public static int[] FRUIT_EN = {R.raw.fruit_en8, R.raw.fruit_en20, R.raw.fruit_en14, R.raw.fruit_en7, R.raw.fruit_en6
            , R.raw.fruit_en12, R.raw.fruit_en5, R.raw.fruit_en11, R.raw.fruit_en4, R.raw.fruit_en16
            , R.raw.fruit_en19, R.raw.fruit_en15, R.raw.fruit_en10, R.raw.fruit_en3, R.raw.fruit_en13
            , R.raw.fruit_en9, R.raw.fruit_en41, R.raw.fruit_en17, R.raw.fruit_en2, R.raw.fruit_en1
            , R.raw.fruit_en23, R.raw.fruit_en26, R.raw.fruit_en30, R.raw.fruit_en27, R.raw.fruit_en22
            , R.raw.fruit_en40, R.raw.fruit_en44, R.raw.fruit_en21, R.raw.fruit_en25, R.raw.fruit_en34
            , R.raw.fruit_en24, R.raw.fruit_en18, R.raw.fruit_en35, R.raw.fruit_en43, R.raw.fruit_en32
            , R.raw.fruit_en33, R.raw.fruit_en42, R.raw.fruit_en37, R.raw.fruit_en36, R.raw.fruit_en28
            , R.raw.fruit_en31, R.raw.fruit_en29, R.raw.fruit_en38, R.raw.fruit_en39};
    public static int[] FRUIT_CH = {R.raw.fruit_ch8, R.raw.fruit_ch20, R.raw.fruit_ch14, R.raw.fruit_ch7, R.raw.fruit_ch6
            , R.raw.fruit_ch12, R.raw.fruit_ch5, R.raw.fruit_ch11, R.raw.fruit_ch4, R.raw.fruit_ch16
            , R.raw.fruit_ch19, R.raw.fruit_ch15, R.raw.fruit_ch10, R.raw.fruit_ch3, R.raw.fruit_ch13
            , R.raw.fruit_ch9, R.raw.fruit_ch41, R.raw.fruit_ch17, R.raw.fruit_ch2, R.raw.fruit_ch1
            , R.raw.fruit_ch23, R.raw.fruit_ch26, R.raw.fruit_ch30, R.raw.fruit_ch27, R.raw.fruit_ch22
            , R.raw.fruit_ch40, R.raw.fruit_ch44, R.raw.fruit_ch21, R.raw.fruit_ch25, R.raw.fruit_ch34
            , R.raw.fruit_ch24, R.raw.fruit_ch18, R.raw.fruit_ch35, R.raw.fruit_ch43, R.raw.fruit_ch32
            , R.raw.fruit_ch33, R.raw.fruit_ch42, R.raw.fruit_ch37, R.raw.fruit_ch36, R.raw.fruit_ch28
            , R.raw.fruit_ch31, R.raw.fruit_ch29, R.raw.fruit_ch38, R.raw.fruit_ch39};
    public static int[] FRUIT_JS = {R.raw.fruit_js8, R.raw.fruit_js20, R.raw.fruit_js14, R.raw.fruit_js7, R.raw.fruit_js6
            , R.raw.fruit_js12, R.raw.fruit_js5, R.raw.fruit_js11, R.raw.fruit_js4, R.raw.fruit_js16
            , R.raw.fruit_js19, R.raw.fruit_js15, R.raw.fruit_js10, R.raw.fruit_js3, R.raw.fruit_js13
            , R.raw.fruit_js9, R.raw.fruit_js41, R.raw.fruit_js17, R.raw.fruit_js2, R.raw.fruit_js1
            , R.raw.fruit_js23, R.raw.fruit_js26, R.raw.fruit_js30, R.raw.fruit_js27, R.raw.fruit_js22
            , R.raw.fruit_js40, R.raw.fruit_js44, R.raw.fruit_js21, R.raw.fruit_js25, R.raw.fruit_js34
            , R.raw.fruit_js24, R.raw.fruit_js18, R.raw.fruit_js35, R.raw.fruit_js43, R.raw.fruit_js32
            , R.raw.fruit_js33, R.raw.fruit_js42, R.raw.fruit_js37, R.raw.fruit_js36, R.raw.fruit_js28
            , R.raw.fruit_js31, R.raw.fruit_js29, R.raw.fruit_js38, R.raw.fruit_js39};

    /**
     * For each position i it draws a partner index anywhere in the list and makes the same swap in
     * all three lists, so entries that shared an index before still share one afterwards. listInt
     * and listStr need at least listT's size; an empty listT changes nothing.
     */
    public static <T> void shuffle2(List<T> listT, List<Integer> listInt, List<String[]> listStr) {
        int size = listT.size();
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            int index = random.nextInt(size);
            // The values at i are saved first because the next set calls overwrite position i
            // before index receives them.
            T temp = listT.get(i);
            int num = listInt.get(i);
            String[] arr = listStr.get(i);

            listT.set(i, listT.get(index));
            listT.set(index, temp);

            listInt.set(i, listInt.get(index));
            listInt.set(index, num);

            listStr.set(i, listStr.get(index));
            listStr.set(index, arr);
        }
    }

    /**
     * Two-list form of shuffle2: every swap is applied to both lists, keeping each element paired
     * with its number.
     */
    public static <T> void shuffle1(List<T> listT, List<Integer> listInt) {
        int size = listT.size();
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            int index = random.nextInt(size);
            T temp = listT.get(i);
            int num = listInt.get(i);
            listT.set(i, listT.get(index));
            listT.set(index, temp);
            listInt.set(i, listInt.get(index));
            listInt.set(index, num);
        }
    }

    /**
     * Single-list form: swaps each position with a random one in place, and does nothing for an
     * empty list.
     */
    public static <T> void shuffle(List<T> listT) {
        int size = listT.size();
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            int index = random.nextInt(size);

            T temp = listT.get(i);
            listT.set(i, listT.get(index));
            listT.set(index, temp);
        }

    }

    /**
     * Returns count distinct values picked at random. The candidate list holds 0 to arround, and
     * each pick removes its value so it cannot come up again.
     */
    public static int[] randomIndexes(int count, int arround) {
        Random randomA = new Random();
        ArrayList<Integer> aList = new ArrayList<>();
        int[] arrA = new int[count];
        for (int j = 0; j < arround + 1; j++) {
            aList.add(j);
        }
        for (int i = 0; i < arrA.length; i++) {
            // The bound arround - i is one below the current list size, and the last element of
            // the list is never removed, so value arround is never returned; results all lie in 0
            // to arround - 1. count must not exceed arround or nextInt gets a zero bound and
            // throws. Example: count 3, arround 5 draws with bounds 5, 4, 3.
            int index = randomA.nextInt(arround - i);
            arrA[i] = aList.get(index);
            aList.remove(index);
        }
        return arrA;
    }

    /**
     * Reads rowId's raw text, then parses it as a JSON array; the anonymous TypeToken subclass
     * carries the List<FruitBean> element type to Gson. The other three loaders follow the same
     * pattern for their own bean type.
     */
    public static List<FruitBean> getFruitBean(Context context, int rowId) {
        List<FruitBean> fruitBean = null;
        String fruitStr = readFileFromRaw(context, rowId);
        if (fruitStr != null) {
            fruitBean = new Gson().fromJson(fruitStr, new TypeToken<List<FruitBean>>() {
            }.getType());
        }
        return fruitBean;
    }

    public static List<DragBean> getDragBean(Context context, int rowId) {
        List<DragBean> dragBean = null;
        String dragStr = readFileFromRaw(context, rowId);
        if (dragStr != null) {
            dragBean = new Gson().fromJson(dragStr, new TypeToken<List<DragBean>>() {
            }.getType());
        }
        return dragBean;
    }

    public static List<FlipBaen> getFlipBaen(Context context, int rowId) {
        List<FlipBaen> flipBaen = null;
        String flipStr = readFileFromRaw(context, rowId);
        if (flipStr != null) {
            flipBaen = new Gson().fromJson(flipStr, new TypeToken<List<FlipBaen>>() {
            }.getType());
        }
        return flipBaen;
    }

    public static List<PinTuBean> getPinTuBaen(Context context, int rowId) {
        List<PinTuBean> pinTuBean = null;
        String pinTuStr = readFileFromRaw(context, rowId);
        if (pinTuStr != null) {
            pinTuBean = new Gson().fromJson(pinTuStr, new TypeToken<List<PinTuBean>>() {
            }.getType());
        }
        return pinTuBean;
    }


    /**
     * Gives null for a null context, a negative id, or any exception while opening or reading,
     * such as an unknown resource id.
     */
    public static String readFileFromRaw(final Context context, final int resId) {
        if (null == context || 0 > resId) {
            return null;
        }
        try {
            InputStream is = context.getResources().openRawResource(resId);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int lenght = 0;
            // Copies the stream in 1024-byte chunks until read returns -1, so resources of any
            // size are read in full.
            while ((lenght = is.read(buffer)) != -1) {
                baos.write(buffer, 0, lenght);
            }
            baos.close();
            is.close();
            // toString() decodes the collected bytes with the platform default charset.
            return baos.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
