/*
 * Declares a fixed table of 526 int constants numbered 0 through 525 in declaration order, each
 * value one more than the one before it, so no value repeats and none is skipped. The constants
 * fall into runs that share a name prefix, and within most runs a two-character hexadecimal suffix
 * counts up from 00, so a member equals the run's first value plus its suffix. The class has no
 * state and no methods. Each field is a static final int with a constant initializer, so Java
 * copies its value into every class that reads it at compile time.
 */
package com.game.tmgamefruit;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the implicit public
 * no-argument one still lets it be instantiated, though nothing here needs an instance. Because
 * values are inlined, editing a number here without rebuilding every class that reads it leaves
 * those classes using the old number.
 */
public final class Sprite {
    /**
     * MENUBTN run: ten values, 0 to 9, with suffixes 00 through 09, so MENUBTN07_ACT = 0 + 7 = 7.
     * Every value in the class lies in 0..525, so each one is a valid index into an array of
     * length 526 or more.
     */
    public static final int MENUBTN00_ACT = 0;
    public static final int MENUBTN01_ACT = 1;
    public static final int MENUBTN02_ACT = 2;
    public static final int MENUBTN03_ACT = 3;
    public static final int MENUBTN04_ACT = 4;
    public static final int MENUBTN05_ACT = 5;
    public static final int MENUBTN06_ACT = 6;
    public static final int MENUBTN07_ACT = 7;
    public static final int MENUBTN08_ACT = 8;
    public static final int MENUBTN09_ACT = 9;
    /**
     * PAUSEBTN run: six values, 10 to 15, following directly after MENUBTN09_ACT = 9. For example,
     * PAUSEBTN03_ACT = 10 + 3 = 13.
     */
    public static final int PAUSEBTN00_ACT = 10;
    public static final int PAUSEBTN01_ACT = 11;
    public static final int PAUSEBTN02_ACT = 12;
    public static final int PAUSEBTN03_ACT = 13;
    public static final int PAUSEBTN04_ACT = 14;
    public static final int PAUSEBTN05_ACT = 15;
    /**
     * LEVELA run: seven values, 16 to 22, with suffixes 00 to 06, so LEVELA06_ACT = 16 + 6 = 22.
     */
    public static final int LEVELA00_ACT = 16;
    public static final int LEVELA01_ACT = 17;
    public static final int LEVELA02_ACT = 18;
    public static final int LEVELA03_ACT = 19;
    public static final int LEVELA04_ACT = 20;
    public static final int LEVELA05_ACT = 21;
    public static final int LEVELA06_ACT = 22;
    /**
     * LEVELB run: sixteen values, 23 to 38, with hexadecimal suffixes. LEVELB0A_ACT = 23 + 0x0A =
     * 33 and LEVELB0F_ACT = 23 + 15 = 38. Reading the suffix as decimal gives wrong values for the
     * A to F entries.
     */
    public static final int LEVELB00_ACT = 23;
    public static final int LEVELB01_ACT = 24;
    public static final int LEVELB02_ACT = 25;
    public static final int LEVELB03_ACT = 26;
    public static final int LEVELB04_ACT = 27;
    public static final int LEVELB05_ACT = 28;
    public static final int LEVELB06_ACT = 29;
    public static final int LEVELB07_ACT = 30;
    public static final int LEVELB08_ACT = 31;
    public static final int LEVELB09_ACT = 32;
    public static final int LEVELB0A_ACT = 33;
    public static final int LEVELB0B_ACT = 34;
    public static final int LEVELB0C_ACT = 35;
    public static final int LEVELB0D_ACT = 36;
    public static final int LEVELB0E_ACT = 37;
    public static final int LEVELB0F_ACT = 38;
    /**
     * JEWEL run with suffixes 00 to 06: seven values, 39 to 45. Several later runs share the JEWEL
     * prefix, so the prefix alone does not identify a run; the characters after it do.
     */
    public static final int JEWEL00_ACT = 39;
    public static final int JEWEL01_ACT = 40;
    public static final int JEWEL02_ACT = 41;
    public static final int JEWEL03_ACT = 42;
    public static final int JEWEL04_ACT = 43;
    public static final int JEWEL05_ACT = 44;
    public static final int JEWEL06_ACT = 45;
    /**
     * JEWEL5 run: ten values, 46 to 55, named 500 through 509. The last two digits count up within
     * it, so JEWEL507_ACT = 46 + 7 = 53.
     */
    public static final int JEWEL500_ACT = 46;
    public static final int JEWEL501_ACT = 47;
    public static final int JEWEL502_ACT = 48;
    public static final int JEWEL503_ACT = 49;
    public static final int JEWEL504_ACT = 50;
    public static final int JEWEL505_ACT = 51;
    public static final int JEWEL506_ACT = 52;
    public static final int JEWEL507_ACT = 53;
    public static final int JEWEL508_ACT = 54;
    public static final int JEWEL509_ACT = 55;
    /**
     * JEWEL4A run: six values, 56 to 61. In the JEWEL4 runs the letter after the 4 selects the run
     * and the last two digits count within it, so JEWEL4A04_ACT = 56 + 4 = 60.
     */
    public static final int JEWEL4A00_ACT = 56;
    public static final int JEWEL4A01_ACT = 57;
    public static final int JEWEL4A02_ACT = 58;
    public static final int JEWEL4A03_ACT = 59;
    public static final int JEWEL4A04_ACT = 60;
    public static final int JEWEL4A05_ACT = 61;
    /**
     * JEWEL4B run: six values, 62 to 67, starting right after JEWEL4A05_ACT = 61.
     */
    public static final int JEWEL4B00_ACT = 62;
    public static final int JEWEL4B01_ACT = 63;
    public static final int JEWEL4B02_ACT = 64;
    public static final int JEWEL4B03_ACT = 65;
    public static final int JEWEL4B04_ACT = 66;
    public static final int JEWEL4B05_ACT = 67;
    /**
     * JEWEL4C run: six values, 68 to 73, so JEWEL4C02_ACT = 68 + 2 = 70.
     */
    public static final int JEWEL4C00_ACT = 68;
    public static final int JEWEL4C01_ACT = 69;
    public static final int JEWEL4C02_ACT = 70;
    public static final int JEWEL4C03_ACT = 71;
    public static final int JEWEL4C04_ACT = 72;
    public static final int JEWEL4C05_ACT = 73;
    /**
     * JEWEL4D run holds only five values, 74 to 78, with suffixes 00 to 04. That is one fewer than
     * the A, B and C runs, so the next run starts at 79 rather than 80. Any arithmetic that
     * assumes six entries per JEWEL4 run lands one off from here on.
     */
    public static final int JEWEL4D00_ACT = 74;
    public static final int JEWEL4D01_ACT = 75;
    public static final int JEWEL4D02_ACT = 76;
    public static final int JEWEL4D03_ACT = 77;
    public static final int JEWEL4D04_ACT = 78;
    /**
     * JEWEL4E run: six values, 79 to 84, so JEWEL4E05_ACT = 79 + 5 = 84.
     */
    public static final int JEWEL4E00_ACT = 79;
    public static final int JEWEL4E01_ACT = 80;
    public static final int JEWEL4E02_ACT = 81;
    public static final int JEWEL4E03_ACT = 82;
    public static final int JEWEL4E04_ACT = 83;
    public static final int JEWEL4E05_ACT = 84;
    /**
     * JEWEL4F run: six values, 85 to 90, starting right after JEWEL4E05_ACT = 84.
     */
    public static final int JEWEL4F00_ACT = 85;
    public static final int JEWEL4F01_ACT = 86;
    public static final int JEWEL4F02_ACT = 87;
    public static final int JEWEL4F03_ACT = 88;
    public static final int JEWEL4F04_ACT = 89;
    public static final int JEWEL4F05_ACT = 90;
    /**
     * JEWEL4G run: five values, 91 to 95, with suffixes 00 to 04. Across runs A to G the sizes are
     * 6, 6, 6, 5, 6, 6 and 5, a total of 40 values that exactly covers 56 to 95.
     */
    public static final int JEWEL4G00_ACT = 91;
    public static final int JEWEL4G01_ACT = 92;
    public static final int JEWEL4G02_ACT = 93;
    public static final int JEWEL4G03_ACT = 94;
    public static final int JEWEL4G04_ACT = 95;
    /**
     * JEWELCLR run, the largest: seventy values from 96 to 165, with hexadecimal suffixes 00 to 45
     * (0x45 = 69). For example, JEWELCLR1F_ACT = 96 + 0x1F = 96 + 31 = 127 and JEWELCLR45_ACT = 96
     * + 69 = 165.
     */
    public static final int JEWELCLR00_ACT = 96;
    public static final int JEWELCLR01_ACT = 97;
    public static final int JEWELCLR02_ACT = 98;
    public static final int JEWELCLR03_ACT = 99;
    public static final int JEWELCLR04_ACT = 100;
    public static final int JEWELCLR05_ACT = 101;
    public static final int JEWELCLR06_ACT = 102;
    public static final int JEWELCLR07_ACT = 103;
    public static final int JEWELCLR08_ACT = 104;
    public static final int JEWELCLR09_ACT = 105;
    public static final int JEWELCLR0A_ACT = 106;
    public static final int JEWELCLR0B_ACT = 107;
    public static final int JEWELCLR0C_ACT = 108;
    public static final int JEWELCLR0D_ACT = 109;
    public static final int JEWELCLR0E_ACT = 110;
    public static final int JEWELCLR0F_ACT = 111;
    public static final int JEWELCLR10_ACT = 112;
    public static final int JEWELCLR11_ACT = 113;
    public static final int JEWELCLR12_ACT = 114;
    public static final int JEWELCLR13_ACT = 115;
    public static final int JEWELCLR14_ACT = 116;
    public static final int JEWELCLR15_ACT = 117;
    public static final int JEWELCLR16_ACT = 118;
    public static final int JEWELCLR17_ACT = 119;
    public static final int JEWELCLR18_ACT = 120;
    public static final int JEWELCLR19_ACT = 121;
    public static final int JEWELCLR1A_ACT = 122;
    public static final int JEWELCLR1B_ACT = 123;
    public static final int JEWELCLR1C_ACT = 124;
    public static final int JEWELCLR1D_ACT = 125;
    public static final int JEWELCLR1E_ACT = 126;
    public static final int JEWELCLR1F_ACT = 127;
    public static final int JEWELCLR20_ACT = 128;
    public static final int JEWELCLR21_ACT = 129;
    public static final int JEWELCLR22_ACT = 130;
    public static final int JEWELCLR23_ACT = 131;
    public static final int JEWELCLR24_ACT = 132;
    public static final int JEWELCLR25_ACT = 133;
    public static final int JEWELCLR26_ACT = 134;
    public static final int JEWELCLR27_ACT = 135;
    public static final int JEWELCLR28_ACT = 136;
    public static final int JEWELCLR29_ACT = 137;
    public static final int JEWELCLR2A_ACT = 138;
    public static final int JEWELCLR2B_ACT = 139;
    public static final int JEWELCLR2C_ACT = 140;
    public static final int JEWELCLR2D_ACT = 141;
    public static final int JEWELCLR2E_ACT = 142;
    public static final int JEWELCLR2F_ACT = 143;
    public static final int JEWELCLR30_ACT = 144;
    public static final int JEWELCLR31_ACT = 145;
    public static final int JEWELCLR32_ACT = 146;
    public static final int JEWELCLR33_ACT = 147;
    public static final int JEWELCLR34_ACT = 148;
    public static final int JEWELCLR35_ACT = 149;
    public static final int JEWELCLR36_ACT = 150;
    public static final int JEWELCLR37_ACT = 151;
    public static final int JEWELCLR38_ACT = 152;
    public static final int JEWELCLR39_ACT = 153;
    public static final int JEWELCLR3A_ACT = 154;
    public static final int JEWELCLR3B_ACT = 155;
    public static final int JEWELCLR3C_ACT = 156;
    public static final int JEWELCLR3D_ACT = 157;
    public static final int JEWELCLR3E_ACT = 158;
    public static final int JEWELCLR3F_ACT = 159;
    public static final int JEWELCLR40_ACT = 160;
    public static final int JEWELCLR41_ACT = 161;
    public static final int JEWELCLR42_ACT = 162;
    public static final int JEWELCLR43_ACT = 163;
    public static final int JEWELCLR44_ACT = 164;
    public static final int JEWELCLR45_ACT = 165;
    /**
     * BOMB run: eight values, 166 to 173, so BOMB07_ACT = 166 + 7 = 173.
     */
    public static final int BOMB00_ACT = 166;
    public static final int BOMB01_ACT = 167;
    public static final int BOMB02_ACT = 168;
    public static final int BOMB03_ACT = 169;
    public static final int BOMB04_ACT = 170;
    public static final int BOMB05_ACT = 171;
    public static final int BOMB06_ACT = 172;
    public static final int BOMB07_ACT = 173;
    /**
     * THUNDER run: seven values, 174 to 180, with suffixes 00 to 06.
     */
    public static final int THUNDER00_ACT = 174;
    public static final int THUNDER01_ACT = 175;
    public static final int THUNDER02_ACT = 176;
    public static final int THUNDER03_ACT = 177;
    public static final int THUNDER04_ACT = 178;
    public static final int THUNDER05_ACT = 179;
    public static final int THUNDER06_ACT = 180;
    /**
     * SCRBOX run: twenty values, 181 to 200, with hexadecimal suffixes 00 to 13 (0x13 = 19).
     * SCRBOX10_ACT = 181 + 16 = 197, not 181 + 10.
     */
    public static final int SCRBOX00_ACT = 181;
    public static final int SCRBOX01_ACT = 182;
    public static final int SCRBOX02_ACT = 183;
    public static final int SCRBOX03_ACT = 184;
    public static final int SCRBOX04_ACT = 185;
    public static final int SCRBOX05_ACT = 186;
    public static final int SCRBOX06_ACT = 187;
    public static final int SCRBOX07_ACT = 188;
    public static final int SCRBOX08_ACT = 189;
    public static final int SCRBOX09_ACT = 190;
    public static final int SCRBOX0A_ACT = 191;
    public static final int SCRBOX0B_ACT = 192;
    public static final int SCRBOX0C_ACT = 193;
    public static final int SCRBOX0D_ACT = 194;
    public static final int SCRBOX0E_ACT = 195;
    public static final int SCRBOX0F_ACT = 196;
    public static final int SCRBOX10_ACT = 197;
    public static final int SCRBOX11_ACT = 198;
    public static final int SCRBOX12_ACT = 199;
    public static final int SCRBOX13_ACT = 200;
    /**
     * SCRATT run: twelve values, 201 to 212, with suffixes 00 to 0B, so SCRATT0B_ACT = 201 + 11 =
     * 212.
     */
    public static final int SCRATT00_ACT = 201;
    public static final int SCRATT01_ACT = 202;
    public static final int SCRATT02_ACT = 203;
    public static final int SCRATT03_ACT = 204;
    public static final int SCRATT04_ACT = 205;
    public static final int SCRATT05_ACT = 206;
    public static final int SCRATT06_ACT = 207;
    public static final int SCRATT07_ACT = 208;
    public static final int SCRATT08_ACT = 209;
    public static final int SCRATT09_ACT = 210;
    public static final int SCRATT0A_ACT = 211;
    public static final int SCRATT0B_ACT = 212;
    /**
     * SELBOX run: ten values, 213 to 222, with suffixes 00 to 09.
     */
    public static final int SELBOX00_ACT = 213;
    public static final int SELBOX01_ACT = 214;
    public static final int SELBOX02_ACT = 215;
    public static final int SELBOX03_ACT = 216;
    public static final int SELBOX04_ACT = 217;
    public static final int SELBOX05_ACT = 218;
    public static final int SELBOX06_ACT = 219;
    public static final int SELBOX07_ACT = 220;
    public static final int SELBOX08_ACT = 221;
    public static final int SELBOX09_ACT = 222;
    /**
     * JEWELEFF run: twelve values, 223 to 234, with suffixes 00 to 0B, so JEWELEFF0A_ACT = 223 +
     * 10 = 233.
     */
    public static final int JEWELEFF00_ACT = 223;
    public static final int JEWELEFF01_ACT = 224;
    public static final int JEWELEFF02_ACT = 225;
    public static final int JEWELEFF03_ACT = 226;
    public static final int JEWELEFF04_ACT = 227;
    public static final int JEWELEFF05_ACT = 228;
    public static final int JEWELEFF06_ACT = 229;
    public static final int JEWELEFF07_ACT = 230;
    public static final int JEWELEFF08_ACT = 231;
    public static final int JEWELEFF09_ACT = 232;
    public static final int JEWELEFF0A_ACT = 233;
    public static final int JEWELEFF0B_ACT = 234;
    /**
     * NUM_T run: twenty values, 235 to 254. It is the only prefix with an underscore of its own
     * before the suffix. NUM_T13_ACT = 235 + 0x13 = 254.
     */
    public static final int NUM_T00_ACT = 235;
    public static final int NUM_T01_ACT = 236;
    public static final int NUM_T02_ACT = 237;
    public static final int NUM_T03_ACT = 238;
    public static final int NUM_T04_ACT = 239;
    public static final int NUM_T05_ACT = 240;
    public static final int NUM_T06_ACT = 241;
    public static final int NUM_T07_ACT = 242;
    public static final int NUM_T08_ACT = 243;
    public static final int NUM_T09_ACT = 244;
    public static final int NUM_T0A_ACT = 245;
    public static final int NUM_T0B_ACT = 246;
    public static final int NUM_T0C_ACT = 247;
    public static final int NUM_T0D_ACT = 248;
    public static final int NUM_T0E_ACT = 249;
    public static final int NUM_T0F_ACT = 250;
    public static final int NUM_T10_ACT = 251;
    public static final int NUM_T11_ACT = 252;
    public static final int NUM_T12_ACT = 253;
    public static final int NUM_T13_ACT = 254;
    /**
     * PAUSESCR00_ACT is a run of one, value 255. Every value from 128 up already overflows Java's
     * signed byte. From the next constant on, values are 256 or more, so not even an unsigned
     * 8-bit field can hold them.
     */
    public static final int PAUSESCR00_ACT = 255;
    /**
     * INFO run: thirty-four values, 256 to 289, with hexadecimal suffixes 00 to 21 (0x21 = 33).
     * For example, INFO1A_ACT = 256 + 26 = 282.
     */
    public static final int INFO00_ACT = 256;
    public static final int INFO01_ACT = 257;
    public static final int INFO02_ACT = 258;
    public static final int INFO03_ACT = 259;
    public static final int INFO04_ACT = 260;
    public static final int INFO05_ACT = 261;
    public static final int INFO06_ACT = 262;
    public static final int INFO07_ACT = 263;
    public static final int INFO08_ACT = 264;
    public static final int INFO09_ACT = 265;
    public static final int INFO0A_ACT = 266;
    public static final int INFO0B_ACT = 267;
    public static final int INFO0C_ACT = 268;
    public static final int INFO0D_ACT = 269;
    public static final int INFO0E_ACT = 270;
    public static final int INFO0F_ACT = 271;
    public static final int INFO10_ACT = 272;
    public static final int INFO11_ACT = 273;
    public static final int INFO12_ACT = 274;
    public static final int INFO13_ACT = 275;
    public static final int INFO14_ACT = 276;
    public static final int INFO15_ACT = 277;
    public static final int INFO16_ACT = 278;
    public static final int INFO17_ACT = 279;
    public static final int INFO18_ACT = 280;
    public static final int INFO19_ACT = 281;
    public static final int INFO1A_ACT = 282;
    public static final int INFO1B_ACT = 283;
    public static final int INFO1C_ACT = 284;
    public static final int INFO1D_ACT = 285;
    public static final int INFO1E_ACT = 286;
    public static final int INFO1F_ACT = 287;
    public static final int INFO20_ACT = 288;
    public static final int INFO21_ACT = 289;
    /**
     * TIMEBAR run: twenty-seven values, 290 to 316, with suffixes 00 to 1A (0x1A = 26).
     * TIMEBAR14_ACT = 290 + 20 = 310, since 14 is hexadecimal.
     */
    public static final int TIMEBAR00_ACT = 290;
    public static final int TIMEBAR01_ACT = 291;
    public static final int TIMEBAR02_ACT = 292;
    public static final int TIMEBAR03_ACT = 293;
    public static final int TIMEBAR04_ACT = 294;
    public static final int TIMEBAR05_ACT = 295;
    public static final int TIMEBAR06_ACT = 296;
    public static final int TIMEBAR07_ACT = 297;
    public static final int TIMEBAR08_ACT = 298;
    public static final int TIMEBAR09_ACT = 299;
    public static final int TIMEBAR0A_ACT = 300;
    public static final int TIMEBAR0B_ACT = 301;
    public static final int TIMEBAR0C_ACT = 302;
    public static final int TIMEBAR0D_ACT = 303;
    public static final int TIMEBAR0E_ACT = 304;
    public static final int TIMEBAR0F_ACT = 305;
    public static final int TIMEBAR10_ACT = 306;
    public static final int TIMEBAR11_ACT = 307;
    public static final int TIMEBAR12_ACT = 308;
    public static final int TIMEBAR13_ACT = 309;
    public static final int TIMEBAR14_ACT = 310;
    public static final int TIMEBAR15_ACT = 311;
    public static final int TIMEBAR16_ACT = 312;
    public static final int TIMEBAR17_ACT = 313;
    public static final int TIMEBAR18_ACT = 314;
    public static final int TIMEBAR19_ACT = 315;
    public static final int TIMEBAR1A_ACT = 316;
    /**
     * PROPA run: two values, 317 and 318. The short PROP runs through PROPD have sizes 2, 2, 1 and
     * 2, covering 317 to 323.
     */
    public static final int PROPA00_ACT = 317;
    public static final int PROPA01_ACT = 318;
    public static final int PROPB00_ACT = 319;
    public static final int PROPB01_ACT = 320;
    /**
     * PROPC00_ACT stands alone at 321 with no further suffixes, so PROPD00_ACT follows at 322.
     */
    public static final int PROPC00_ACT = 321;
    public static final int PROPD00_ACT = 322;
    public static final int PROPD01_ACT = 323;
    /**
     * PROPAEFF run: thirty-six values, 324 to 359, with hexadecimal suffixes 00 to 23 (0x23 = 35).
     * For example, PROPAEFF1C_ACT = 324 + 28 = 352.
     */
    public static final int PROPAEFF00_ACT = 324;
    public static final int PROPAEFF01_ACT = 325;
    public static final int PROPAEFF02_ACT = 326;
    public static final int PROPAEFF03_ACT = 327;
    public static final int PROPAEFF04_ACT = 328;
    public static final int PROPAEFF05_ACT = 329;
    public static final int PROPAEFF06_ACT = 330;
    public static final int PROPAEFF07_ACT = 331;
    public static final int PROPAEFF08_ACT = 332;
    public static final int PROPAEFF09_ACT = 333;
    public static final int PROPAEFF0A_ACT = 334;
    public static final int PROPAEFF0B_ACT = 335;
    public static final int PROPAEFF0C_ACT = 336;
    public static final int PROPAEFF0D_ACT = 337;
    public static final int PROPAEFF0E_ACT = 338;
    public static final int PROPAEFF0F_ACT = 339;
    public static final int PROPAEFF10_ACT = 340;
    public static final int PROPAEFF11_ACT = 341;
    public static final int PROPAEFF12_ACT = 342;
    public static final int PROPAEFF13_ACT = 343;
    public static final int PROPAEFF14_ACT = 344;
    public static final int PROPAEFF15_ACT = 345;
    public static final int PROPAEFF16_ACT = 346;
    public static final int PROPAEFF17_ACT = 347;
    public static final int PROPAEFF18_ACT = 348;
    public static final int PROPAEFF19_ACT = 349;
    public static final int PROPAEFF1A_ACT = 350;
    public static final int PROPAEFF1B_ACT = 351;
    public static final int PROPAEFF1C_ACT = 352;
    public static final int PROPAEFF1D_ACT = 353;
    public static final int PROPAEFF1E_ACT = 354;
    public static final int PROPAEFF1F_ACT = 355;
    public static final int PROPAEFF20_ACT = 356;
    public static final int PROPAEFF21_ACT = 357;
    public static final int PROPAEFF22_ACT = 358;
    public static final int PROPAEFF23_ACT = 359;
    /**
     * PROPBEFF run: twenty-eight values, 360 to 387, with suffixes 00 to 1B (0x1B = 27). For
     * example, PROPBEFF10_ACT = 360 + 16 = 376.
     */
    public static final int PROPBEFF00_ACT = 360;
    public static final int PROPBEFF01_ACT = 361;
    public static final int PROPBEFF02_ACT = 362;
    public static final int PROPBEFF03_ACT = 363;
    public static final int PROPBEFF04_ACT = 364;
    public static final int PROPBEFF05_ACT = 365;
    public static final int PROPBEFF06_ACT = 366;
    public static final int PROPBEFF07_ACT = 367;
    public static final int PROPBEFF08_ACT = 368;
    public static final int PROPBEFF09_ACT = 369;
    public static final int PROPBEFF0A_ACT = 370;
    public static final int PROPBEFF0B_ACT = 371;
    public static final int PROPBEFF0C_ACT = 372;
    public static final int PROPBEFF0D_ACT = 373;
    public static final int PROPBEFF0E_ACT = 374;
    public static final int PROPBEFF0F_ACT = 375;
    public static final int PROPBEFF10_ACT = 376;
    public static final int PROPBEFF11_ACT = 377;
    public static final int PROPBEFF12_ACT = 378;
    public static final int PROPBEFF13_ACT = 379;
    public static final int PROPBEFF14_ACT = 380;
    public static final int PROPBEFF15_ACT = 381;
    public static final int PROPBEFF16_ACT = 382;
    public static final int PROPBEFF17_ACT = 383;
    public static final int PROPBEFF18_ACT = 384;
    public static final int PROPBEFF19_ACT = 385;
    public static final int PROPBEFF1A_ACT = 386;
    public static final int PROPBEFF1B_ACT = 387;
    /**
     * SCORE run: ten values, 388 to 397, with suffixes 00 to 09.
     */
    public static final int SCORE00_ACT = 388;
    public static final int SCORE01_ACT = 389;
    public static final int SCORE02_ACT = 390;
    public static final int SCORE03_ACT = 391;
    public static final int SCORE04_ACT = 392;
    public static final int SCORE05_ACT = 393;
    public static final int SCORE06_ACT = 394;
    public static final int SCORE07_ACT = 395;
    public static final int SCORE08_ACT = 396;
    public static final int SCORE09_ACT = 397;
    /**
     * RESULT run: ten values, 398 to 407, so RESULT09_ACT = 398 + 9 = 407.
     */
    public static final int RESULT00_ACT = 398;
    public static final int RESULT01_ACT = 399;
    public static final int RESULT02_ACT = 400;
    public static final int RESULT03_ACT = 401;
    public static final int RESULT04_ACT = 402;
    public static final int RESULT05_ACT = 403;
    public static final int RESULT06_ACT = 404;
    public static final int RESULT07_ACT = 405;
    public static final int RESULT08_ACT = 406;
    public static final int RESULT09_ACT = 407;
    /**
     * TIMEOVER00_ACT is a single value, 408, between the RESULT and STARA runs.
     */
    public static final int TIMEOVER00_ACT = 408;
    /**
     * STARA run: twelve values, 409 to 420, with suffixes 00 to 0B.
     */
    public static final int STARA00_ACT = 409;
    public static final int STARA01_ACT = 410;
    public static final int STARA02_ACT = 411;
    public static final int STARA03_ACT = 412;
    public static final int STARA04_ACT = 413;
    public static final int STARA05_ACT = 414;
    public static final int STARA06_ACT = 415;
    public static final int STARA07_ACT = 416;
    public static final int STARA08_ACT = 417;
    public static final int STARA09_ACT = 418;
    public static final int STARA0A_ACT = 419;
    public static final int STARA0B_ACT = 420;
    /**
     * STARB run: twelve values, 421 to 432, the same size as STARA. Each STARB entry is therefore
     * the STARA entry with the same suffix plus 12, e.g. STARB05_ACT = 414 + 12 = 426.
     */
    public static final int STARB00_ACT = 421;
    public static final int STARB01_ACT = 422;
    public static final int STARB02_ACT = 423;
    public static final int STARB03_ACT = 424;
    public static final int STARB04_ACT = 425;
    public static final int STARB05_ACT = 426;
    public static final int STARB06_ACT = 427;
    public static final int STARB07_ACT = 428;
    public static final int STARB08_ACT = 429;
    public static final int STARB09_ACT = 430;
    public static final int STARB0A_ACT = 431;
    public static final int STARB0B_ACT = 432;
    /**
     * STARC run: sixteen values, 433 to 448, four more than STARA or STARB, running to suffix 0F.
     * STARC0F_ACT = 433 + 15 = 448.
     */
    public static final int STARC00_ACT = 433;
    public static final int STARC01_ACT = 434;
    public static final int STARC02_ACT = 435;
    public static final int STARC03_ACT = 436;
    public static final int STARC04_ACT = 437;
    public static final int STARC05_ACT = 438;
    public static final int STARC06_ACT = 439;
    public static final int STARC07_ACT = 440;
    public static final int STARC08_ACT = 441;
    public static final int STARC09_ACT = 442;
    public static final int STARC0A_ACT = 443;
    public static final int STARC0B_ACT = 444;
    public static final int STARC0C_ACT = 445;
    public static final int STARC0D_ACT = 446;
    public static final int STARC0E_ACT = 447;
    public static final int STARC0F_ACT = 448;
    /**
     * NOMOREMOVE00_ACT is a single value, 449.
     */
    public static final int NOMOREMOVE00_ACT = 449;
    /**
     * RATESTAR run: ten values, 450 to 459, with suffixes 00 to 09.
     */
    public static final int RATESTAR00_ACT = 450;
    public static final int RATESTAR01_ACT = 451;
    public static final int RATESTAR02_ACT = 452;
    public static final int RATESTAR03_ACT = 453;
    public static final int RATESTAR04_ACT = 454;
    public static final int RATESTAR05_ACT = 455;
    public static final int RATESTAR06_ACT = 456;
    public static final int RATESTAR07_ACT = 457;
    public static final int RATESTAR08_ACT = 458;
    public static final int RATESTAR09_ACT = 459;
    /**
     * TIMESTAR run: eight values, 460 to 467, so TIMESTAR07_ACT = 460 + 7 = 467.
     */
    public static final int TIMESTAR00_ACT = 460;
    public static final int TIMESTAR01_ACT = 461;
    public static final int TIMESTAR02_ACT = 462;
    public static final int TIMESTAR03_ACT = 463;
    public static final int TIMESTAR04_ACT = 464;
    public static final int TIMESTAR05_ACT = 465;
    public static final int TIMESTAR06_ACT = 466;
    public static final int TIMESTAR07_ACT = 467;
    /**
     * COMBO run: twenty-three values, 468 to 490, with hexadecimal suffixes 00 to 16 (0x16 = 22).
     * COMBO16_ACT = 468 + 22 = 490.
     */
    public static final int COMBO00_ACT = 468;
    public static final int COMBO01_ACT = 469;
    public static final int COMBO02_ACT = 470;
    public static final int COMBO03_ACT = 471;
    public static final int COMBO04_ACT = 472;
    public static final int COMBO05_ACT = 473;
    public static final int COMBO06_ACT = 474;
    public static final int COMBO07_ACT = 475;
    public static final int COMBO08_ACT = 476;
    public static final int COMBO09_ACT = 477;
    public static final int COMBO0A_ACT = 478;
    public static final int COMBO0B_ACT = 479;
    public static final int COMBO0C_ACT = 480;
    public static final int COMBO0D_ACT = 481;
    public static final int COMBO0E_ACT = 482;
    public static final int COMBO0F_ACT = 483;
    public static final int COMBO10_ACT = 484;
    public static final int COMBO11_ACT = 485;
    public static final int COMBO12_ACT = 486;
    public static final int COMBO13_ACT = 487;
    public static final int COMBO14_ACT = 488;
    public static final int COMBO15_ACT = 489;
    public static final int COMBO16_ACT = 490;
    /**
     * LEVEL run: eleven values, 491 to 501, with suffixes 00 to 0A. LEVEL is also the start of the
     * LEVELA and LEVELB names, but those are separate runs at 16 to 38, so matching names on LEVEL
     * alone would catch all three.
     */
    public static final int LEVEL00_ACT = 491;
    public static final int LEVEL01_ACT = 492;
    public static final int LEVEL02_ACT = 493;
    public static final int LEVEL03_ACT = 494;
    public static final int LEVEL04_ACT = 495;
    public static final int LEVEL05_ACT = 496;
    public static final int LEVEL06_ACT = 497;
    public static final int LEVEL07_ACT = 498;
    public static final int LEVEL08_ACT = 499;
    public static final int LEVEL09_ACT = 500;
    public static final int LEVEL0A_ACT = 501;
    /**
     * AD00_ACT is a single value, 502.
     */
    public static final int AD00_ACT = 502;
    /**
     * RATE run: three values, 503 to 505. RATE also begins the RATESTAR names, but the two are
     * separate ranges far apart in value.
     */
    public static final int RATE00_ACT = 503;
    public static final int RATE01_ACT = 504;
    public static final int RATE02_ACT = 505;
    /**
     * SELWORD run: twenty values, 506 to 525, with hexadecimal suffixes 00 to 13. SELWORD13_ACT =
     * 506 + 19 = 525 is the largest value in the class. A constant appended after it would take
     * 526 to keep the sequence unbroken; one inserted mid-file would force renumbering every later
     * constant.
     */
    public static final int SELWORD00_ACT = 506;
    public static final int SELWORD01_ACT = 507;
    public static final int SELWORD02_ACT = 508;
    public static final int SELWORD03_ACT = 509;
    public static final int SELWORD04_ACT = 510;
    public static final int SELWORD05_ACT = 511;
    public static final int SELWORD06_ACT = 512;
    public static final int SELWORD07_ACT = 513;
    public static final int SELWORD08_ACT = 514;
    public static final int SELWORD09_ACT = 515;
    public static final int SELWORD0A_ACT = 516;
    public static final int SELWORD0B_ACT = 517;
    public static final int SELWORD0C_ACT = 518;
    public static final int SELWORD0D_ACT = 519;
    public static final int SELWORD0E_ACT = 520;
    public static final int SELWORD0F_ACT = 521;
    public static final int SELWORD10_ACT = 522;
    public static final int SELWORD11_ACT = 523;
    public static final int SELWORD12_ACT = 524;
    public static final int SELWORD13_ACT = 525;
}
