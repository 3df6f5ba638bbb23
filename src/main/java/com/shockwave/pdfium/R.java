package com.shockwave.pdfium;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int font = 2130968848;
    public static final int fontProviderAuthority = 2130968850;
    public static final int fontProviderCerts = 2130968851;
    public static final int fontProviderFetchStrategy = 2130968852;
    public static final int fontProviderFetchTimeout = 2130968853;
    public static final int fontProviderPackage = 2130968854;
    public static final int fontProviderQuery = 2130968855;
    public static final int fontStyle = 2130968856;
    public static final int fontWeight = 2130968857;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131099827;
    public static final int notification_icon_bg_color = 2131099828;
    public static final int notification_material_background_media_default_color = 2131099829;
    public static final int primary_text_default_material_dark = 2131099834;
    public static final int ripple_material_light = 2131099848;
    public static final int secondary_text_default_material_dark = 2131099850;
    public static final int secondary_text_default_material_light = 2131099851;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165271;
    public static final int compat_button_inset_vertical_material = 2131165272;
    public static final int compat_button_padding_horizontal_material = 2131165273;
    public static final int compat_button_padding_vertical_material = 2131165274;
    public static final int compat_control_corner_material = 2131165275;
    public static final int notification_action_icon_size = 2131165342;
    public static final int notification_action_text_size = 2131165343;
    public static final int notification_big_circle_margin = 2131165344;
    public static final int notification_content_margin_start = 2131165345;
    public static final int notification_large_icon_height = 2131165346;
    public static final int notification_large_icon_width = 2131165347;
    public static final int notification_main_column_padding_top = 2131165348;
    public static final int notification_media_narrow_margin = 2131165349;
    public static final int notification_right_icon_size = 2131165350;
    public static final int notification_right_side_padding_top = 2131165351;
    public static final int notification_small_icon_background_padding = 2131165352;
    public static final int notification_small_icon_size_as_large = 2131165353;
    public static final int notification_subtext_size = 2131165354;
    public static final int notification_top_pad = 2131165355;
    public static final int notification_top_pad_large_text = 2131165356;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131231054;
    public static final int notification_bg = 2131231055;
    public static final int notification_bg_low = 2131231056;
    public static final int notification_bg_low_normal = 2131231057;
    public static final int notification_bg_low_pressed = 2131231058;
    public static final int notification_bg_normal = 2131231059;
    public static final int notification_bg_normal_pressed = 2131231060;
    public static final int notification_icon_background = 2131231061;
    public static final int notification_template_icon_bg = 2131231062;
    public static final int notification_template_icon_low_bg = 2131231063;
    public static final int notification_tile_bg = 2131231064;
    public static final int notify_panel_notification_icon_bg = 2131231065;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action0 = 2131296282;
    public static final int action_container = 2131296291;
    public static final int action_divider = 2131296293;
    public static final int action_image = 2131296294;
    public static final int action_text = 2131296300;
    public static final int actions = 2131296301;
    public static final int async = 2131296311;
    public static final int blocking = 2131296326;
    public static final int cancel_action = 2131296389;
    public static final int chronometer = 2131296406;
    public static final int end_padder = 2131296457;
    public static final int forever = 2131296482;
    public static final int icon = 2131296509;
    public static final int icon_group = 2131296511;
    public static final int info = 2131296698;
    public static final int italic = 2131296700;
    public static final int line1 = 2131296738;
    public static final int line3 = 2131296739;
    public static final int media_actions = 2131296770;
    public static final int normal = 2131296782;
    public static final int notification_background = 2131296783;
    public static final int notification_main_column = 2131296784;
    public static final int notification_main_column_container = 2131296785;
    public static final int right_icon = 2131296827;
    public static final int right_side = 2131296828;
    public static final int status_bar_latest_event_content = 2131296899;
    public static final int text = 2131296908;
    public static final int text2 = 2131296909;
    public static final int time = 2131296918;
    public static final int title = 2131296919;

    private id() {
    }
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361802;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131427515;
    public static final int notification_action_tombstone = 2131427516;
    public static final int notification_media_action = 2131427517;
    public static final int notification_media_cancel_action = 2131427518;
    public static final int notification_template_big_media = 2131427519;
    public static final int notification_template_big_media_custom = 2131427520;
    public static final int notification_template_big_media_narrow = 2131427521;
    public static final int notification_template_big_media_narrow_custom = 2131427522;
    public static final int notification_template_custom_big = 2131427523;
    public static final int notification_template_icon_group = 2131427524;
    public static final int notification_template_lines_media = 2131427525;
    public static final int notification_template_media = 2131427526;
    public static final int notification_template_media_custom = 2131427527;
    public static final int notification_template_part_chronometer = 2131427528;
    public static final int notification_template_part_time = 2131427529;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131689596;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131755302;
    public static final int TextAppearance_Compat_Notification_Info = 2131755303;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755304;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755305;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755306;
    public static final int TextAppearance_Compat_Notification_Media = 2131755307;
    public static final int TextAppearance_Compat_Notification_Time = 2131755308;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755309;
    public static final int TextAppearance_Compat_Notification_Title = 2131755310;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755311;
    public static final int Widget_Compat_NotificationActionContainer = 2131755434;
    public static final int Widget_Compat_NotificationActionText = 2131755435;

    private style() {
    }
  }

  public static final class styleable {
    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamily = {
      2130968850, 2130968851, 2130968852, 2130968853,
      2130968854, 2130968855
    };
    public static final int[] FontFamilyFont = {
      2130968848, 2130968856, 2130968857
    };

    private styleable() {
    }
  }
}
