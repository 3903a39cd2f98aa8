/*
 * Integer codes for command data value types and for cook modes; the two groups number themselves
 * independently.
 */
package com.home.basecommom.mqtt;

public class CmdDataType {
    public static int Bool = 0;
    public static int Int = 1;
    public static int Str = 2;
    public static int Raw = 3;
    public static int Enum = 4;
    public static int Bitmap = 5;

    //cook mode
    public static int cook_type_work = 1;  //工作
    public static int cook_type_preheat = 2;  //预热
    public static int cook_type_order = 3;  //预约
}
