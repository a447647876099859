package com.fenlafen.hamster;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int complete=0x7f020001;
        public static final int dog1=0x7f020002;
        public static final int dog2=0x7f020003;
        public static final int dog3=0x7f020004;
        public static final int dog4=0x7f020005;
        public static final int dog4_0=0x7f020006;
        public static final int dog5=0x7f020007;
        public static final int dog6=0x7f020008;
        public static final int dog7=0x7f020009;
        public static final int dog8=0x7f02000a;
        public static final int dog9=0x7f02000b;
        public static final int gameover=0x7f02000c;
        public static final int gameresult_0=0x7f02000d;
        public static final int gamescene_0=0x7f02000e;
        public static final int gamescore_0=0x7f02000f;
        public static final int grass1=0x7f020010;
        public static final int grass2=0x7f020011;
        public static final int hammer_0=0x7f020012;
        public static final int hammer_1=0x7f020013;
        public static final int hammer_2=0x7f020014;
        public static final int hammer_down=0x7f020015;
        public static final int hammer_up=0x7f020016;
        public static final int hamster_0=0x7f020017;
        public static final int hamster_beat_0=0x7f020018;
        public static final int hamster_beat_1=0x7f020019;
        public static final int hamster_beat_2=0x7f02001a;
        public static final int hamster_beat_3=0x7f02001b;
        public static final int hamster_beat_4=0x7f02001c;
        public static final int hamster_beat_5=0x7f02001d;
        public static final int hamster_beat_6=0x7f02001e;
        public static final int hamster_beat_7=0x7f02001f;
        public static final int hamster_in=0x7f020020;
        public static final int hamster_out_0=0x7f020021;
        public static final int hamster_out_1=0x7f020022;
        public static final int hamster_out_2=0x7f020023;
        public static final int hamster_out_3=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int menu_back=0x7f020026;
        public static final int menu_board=0x7f020027;
        public static final int menu_hamster1=0x7f020028;
        public static final int menu_hamster2=0x7f020029;
        public static final int next_0=0x7f02002a;
        public static final int next_1=0x7f02002b;
        public static final int null_pic=0x7f02002c;
        public static final int play_0=0x7f02002d;
        public static final int play_1=0x7f02002e;
        public static final int rabbitp1=0x7f02002f;
        public static final int rabbitp10=0x7f020030;
        public static final int rabbitp11=0x7f020031;
        public static final int rabbitp2=0x7f020032;
        public static final int rabbitp3=0x7f020033;
        public static final int rabbitp4=0x7f020034;
        public static final int rabbitp5=0x7f020035;
        public static final int rabbitp5_1=0x7f020036;
        public static final int rabbitp6=0x7f020037;
        public static final int rabbitp7=0x7f020038;
        public static final int rabbitp8=0x7f020039;
        public static final int rabbitp9=0x7f02003a;
        public static final int rabbitr1=0x7f02003b;
        public static final int rabbitr2=0x7f02003c;
        public static final int rabbitr3=0x7f02003d;
        public static final int rabbitr4=0x7f02003e;
        public static final int rabbitr4_1=0x7f02003f;
        public static final int rabbitr5=0x7f020040;
        public static final int rabbitr6=0x7f020041;
        public static final int rabbitr7=0x7f020042;
        public static final int rabbitr8=0x7f020043;
        public static final int rabbitr9=0x7f020044;
        public static final int rabbitw1=0x7f020045;
        public static final int rabbitw2=0x7f020046;
        public static final int rabbitw3=0x7f020047;
        public static final int rabbitw4=0x7f020048;
        public static final int rabbitw4_1=0x7f020049;
        public static final int rabbitw5=0x7f02004a;
        public static final int rabbitw6=0x7f02004b;
        public static final int rabbitw7=0x7f02004c;
        public static final int rabbitw8=0x7f02004d;
        public static final int replay_0=0x7f02004e;
        public static final int replay_1=0x7f02004f;
        public static final int stone=0x7f020050;
        public static final int target=0x7f020051;
        public static final int title=0x7f020052;
        public static final int warm_lose=0x7f020053;
    }
    public static final class id {
        public static final int gamescore=0x7f060000;
    }
    public static final class layout {
        public static final int score=0x7f030000;
    }
    public static final class raw {
        public static final int backmusic=0x7f040000;
        public static final int beat=0x7f040001;
        public static final int escape=0x7f040002;
        public static final int gameover=0x7f040003;
        public static final int gameresult=0x7f040004;
        public static final int gamescene=0x7f040005;
        public static final int gamescore=0x7f040006;
        public static final int levelup=0x7f040007;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
