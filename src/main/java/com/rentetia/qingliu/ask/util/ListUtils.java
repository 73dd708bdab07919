/*
 * Moves one element of a mutable list to a new index, shifting the elements between.
 */
package com.rentetia.qingliu.ask.util;

import java.util.List;

public class ListUtils {
    public static <T> void moveItem(List<T> result, int oldPosition, int newPosition) {

        // On an empty list maxPosition is -1, so any non-negative index returns early; negative
        // indices are not checked.
        int maxPosition = result.size()-1;
        //判断是否越界
        //越界直接返回
        if (oldPosition == newPosition
                || oldPosition > maxPosition
                || newPosition > maxPosition) {
            return;
        }

        //使用临时对象用来保存即将被移动的item对象
        T MoveItem;
        //从旧的位置删除该对象
        //往新的位置添加
        if (oldPosition < newPosition) {
            MoveItem = result.get(oldPosition);
            result.remove(oldPosition);
            // Inserting at newPosition after the removal places the item there: moving 1 to 3 in
            // [a,b,c,d] gives [a,c,d,b].
            int toIndex = newPosition - 1;
            result.add(toIndex + 1, MoveItem);
        } else {
            MoveItem = result.get(oldPosition);
            result.remove(oldPosition);
            result.add(newPosition, MoveItem);
        }
    }
}
