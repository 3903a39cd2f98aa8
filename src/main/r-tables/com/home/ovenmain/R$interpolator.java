/*
 * Maps interpolator resource names to IDs with type byte 0x0a, entries running without gaps from 0
 * to 0x0a across its 11 fields; each value names a resource the platform loads, not the
 * interpolation curve itself.
 */
package com.home.ovenmain;

public final class R$interpolator {
	private R$interpolator() {}
	public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0a0000;
	public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0a0001;
	public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0a0002;
	public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0a0003;
	public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0a0004;
	public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0a0005;
	public static int fast_out_slow_in = 0x7f0a0006;
	public static int mtrl_fast_out_linear_in = 0x7f0a0007;
	public static int mtrl_fast_out_slow_in = 0x7f0a0008;
	public static int mtrl_linear = 0x7f0a0009;
	public static int mtrl_linear_out_slow_in = 0x7f0a000a;
}
