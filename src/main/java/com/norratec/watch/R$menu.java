package com.norratec.watch;

public final class R$menu {
	public static final int menu_main = 2131558400;
}
