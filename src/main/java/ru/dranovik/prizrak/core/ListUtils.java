package ru.dranovik.prizrak.core;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {


    /**
     * Treats null as an empty list and compares the lists as sets. Each element of one list must
     * appear in the other, but the counts of repeats are not compared, so [a, a, b] and [b, a]
     * return true.
     */
    static public <T> boolean sameElementsIgnoringOrder(List<T> list1, List<T> list2) {
        List<T> tmp1 = new ArrayList<>();
        List<T> tmp2 = new ArrayList<>();
        if (list1 != null) {
            tmp1 = new ArrayList<>(list1);
        }
        if (list2 != null) {
            tmp2 = new ArrayList<>(list2);
        }
        List<T> list1Copy = new ArrayList<>(tmp1);
        List<T> list2Copy = new ArrayList<>(tmp2);
        list1Copy.removeAll(tmp2);
        list2Copy.removeAll(tmp1);
        return list1Copy.size() <= 0 && list2Copy.size() <= 0;
    }


}
