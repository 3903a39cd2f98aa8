/*
 * Maps mipmap image names to resource ids of the form 0x7f0dEEEE, where the shared second byte
 * 0x0d marks the mipmap type. Each value has to match the id the packaged resources give that
 * name. The fields are static and not final, so they are read at run time rather than inlined.
 */
package com.home.ventilator;

public final class R$mipmap {
    /**
     * Private so the table has no instances.
     */
    private R$mipmap() {
    }

   public static int close = 0x7f0d0002;
   public static int connect_cancel = 0x7f0d0003;
   /**
    * connecting_1 to connecting_6 take consecutive entries 0x0004 to 0x0009, so suffix n maps to
    * entry 0x0003 + n; for example, connecting_4 is 0x0007.
    */
   public static int connecting_1 = 0x7f0d0004;
   public static int connecting_2= 0x7f0d0005;
   public static int connecting_3= 0x7f0d0006;
   public static int connecting_4= 0x7f0d0007;
   public static int connecting_5= 0x7f0d0008;
   public static int connecting_6 = 0x7f0d0009;
   public static int dialog_notice = 0x7f0d000a;
   public static int ic_launcher = 0x7f0d0020;
   public static int ic_launcher_round = 0x7f0d0021;
   public static int ic_ventilator_special_function= 0x7f0d0047;
   public static int ic_normal= 0x7f0d002c;
   public static int ic_thumb=0x7f0d0042;
    public static int  ic_oven_child_lock1=0x7f0d002f;
    public static int  ic_oven_child_lock2 = 0x7f0d0030;
    public static  int  ic_main_select_bg_active = 0x7f0d0023;
    public static  int ic_ventilator_ventilator = 0x7f0d0048;
    public static int  ic_hook_close = 0x7f0d001d;
    public static int  ic_hook_cancel = 0x7f0d001c;
    public static int ic_ventilator_delay_shutdown= 0x7f0d0045;
    public static int ic_ventilator_light= 0x7f0d0046;
    public static int view_light_bg= 0x7f0d005f;
    public static int view_light_flash= 0x7f0d0060;
    public static int view_light_active= 0x7f0d005e;
    public static int view_gear_dot = 0x7f0d005c;
    public static int view_gear_scan = 0x7f0d005d;

   public static int       ic_seekbar_thumb  =   0x7f0d003f;

    public static int ic_warm=0x7f0d004b;
    public static int ic_cold=0x7f0d0013;
    public static int keyboard_backspace = 0x7f0d0053;
}
