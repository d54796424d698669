package com.norratec.watch;

public final class R$integer {
	public static final int abc_config_activityDefaultDur = 2131361793;
	public static final int abc_config_activityShortDur = 2131361794;
	public static final int abc_max_action_buttons = 2131361792;
	public static final int default_underline_indicator_fade_delay = 2131361795;
	public static final int default_underline_indicator_fade_length = 2131361796;
}
