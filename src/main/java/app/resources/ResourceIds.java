/*
 * Holds a fixed table of named int values: scalar ID_ constants with small non-negative values,
 * and int[] ATTRS_ arrays of large positive values. Nothing here computes, reads or changes them.
 * Callers reach each member statically by name, and the class keeps no state beyond these fields.
 * The scalars are compile-time constants, so javac copies their values into every class that reads
 * them. Each array is one object built when the class initializes and then shared by all readers.
 * Many scalars repeat a value and many arrays repeat entries of other arrays, so neither a value
 * nor an index identifies a member on its own.
 */
package app.resources;

/**
 * Being final, the class cannot be extended, and with no constructor declared Java supplies a
 * public no-argument one that yields an instance carrying nothing. Reading an ID_ constant does
 * not initialize the class, because its value is already inlined at the call site. The first read
 * of any ATTRS_ array does initialize it, and that builds every array below at once.
 */
public final class ResourceIds {
    /**
     * Each ID_ field is a static final int set from a literal, which makes it a compile-time
     * constant that javac writes straight into calling code. After changing one, every class that
     * uses it must be recompiled, or it keeps the old number. ID_A0 holds 20, the same as ID_a0;
     * the names differ only in case, which Java treats as two distinct fields.
     */
    public static final int ID_A0 = 20;
    /**
     * ID_A1 equals ID_D1, ID_H, ID_I1 and ID_J0, which are all 1. Ints compare by value, so code
     * holding a 1 cannot tell which of these names supplied it. Two of them also cannot both label
     * cases in one switch, because javac rejects the result as duplicate case labels.
     */
    public static final int ID_A1 = 1;
    /**
     * Values do not follow the digit in a name: ID_A3, ID_A4 and ID_A5 hold 4, 3 and 2, falling
     * while the suffix rises, so no value may be derived from a name's digit.
     */
    public static final int ID_A3 = 4;
    public static final int ID_A4 = 3;
    public static final int ID_A5 = 2;
    /**
     * ID_A6 is 25 and ID_B6 is 26, yet ID_D6 onward restarts at 0, so the letter alone does not
     * fix a value either.
     */
    public static final int ID_A6 = 25;
    /**
     * The names ending in 7 form one unbroken run. ID_a7 is 7 and each following lowercase letter
     * adds one, up to ID_z7 at 32. ID_A7 then continues at 33, and ID_Z7 ends at 58, since Z is 25
     * letters after A and 33 + 25 = 58.
     */
    public static final int ID_A7 = 33;
    /**
     * ID_B0 and ID_b0 both hold 21, while ID_C0 holds 23 and skips 22, so consecutive letters here
     * are not consecutive values.
     */
    public static final int ID_B0 = 21;
    public static final int ID_B3 = 6;
    public static final int ID_B4 = 4;
    public static final int ID_B5 = 3;
    public static final int ID_B6 = 26;
    public static final int ID_B7 = 34;
    public static final int ID_C0 = 23;
    /**
     * ID_C1 is 0, as are ID_G, ID_G3, ID_H1 and several others. An int field left at its default
     * also reads 0, so finding 0 in a variable does not show that any of these constants was ever
     * assigned to it.
     */
    public static final int ID_C1 = 0;
    public static final int ID_C3 = 7;
    public static final int ID_C5 = 4;
    public static final int ID_C7 = 35;
    public static final int ID_D1 = 1;
    public static final int ID_D3 = 8;
    public static final int ID_D5 = 5;
    /**
     * ID_D6 to ID_N6 step by one from 0 to 10, so ID_K6 is 7, seven letters after D. That letter
     * count stops working past N, because ID_O6 is 12 and ID_P6 is 14.
     */
    public static final int ID_D6 = 0;
    public static final int ID_D7 = 36;
    public static final int ID_E1 = 2;
    public static final int ID_E3 = 9;
    public static final int ID_E5 = 6;
    public static final int ID_E6 = 1;
    public static final int ID_E7 = 37;
    public static final int ID_F6 = 2;
    public static final int ID_F7 = 38;
    /**
     * ID_G through ID_Z, with no digit, run 0 to 19 in letter order, so ID_P is 9 because P is
     * nine letters after G. The lowercase ID_l to ID_t run 0 to 8 the same way.
     */
    public static final int ID_G = 0;
    /**
     * ID_G3 through ID_P3 run 0 to 9, while ID_A3 to ID_E3 hold 4 and then 6 to 9. As a result
     * ID_E3 and ID_P3 are both 9, and ID_C3 and ID_N3 are both 7.
     */
    public static final int ID_G3 = 0;
    public static final int ID_G6 = 3;
    public static final int ID_G7 = 39;
    public static final int ID_H = 1;
    public static final int ID_H1 = 0;
    public static final int ID_H3 = 1;
    public static final int ID_H6 = 4;
    public static final int ID_H7 = 40;
    public static final int ID_I = 2;
    /**
     * ID_I0 is 0 and ID_J0 is 1, but ID_K0 is 3, and from there ID_L0 to ID_Z0 climb by one to 18.
     * The uppercase names ending in 0 therefore never take the value 2.
     */
    public static final int ID_I0 = 0;
    public static final int ID_I1 = 1;
    public static final int ID_I3 = 2;
    /**
     * ID_I5 to ID_R5 run 0 to 9 and ID_A5 to ID_E5 hold 2 to 6, so pairs such as ID_A5 and ID_K5
     * share the value 2.
     */
    public static final int ID_I5 = 0;
    public static final int ID_I6 = 5;
    public static final int ID_I7 = 41;
    public static final int ID_J = 3;
    public static final int ID_J0 = 1;
    public static final int ID_J3 = 3;
    public static final int ID_J5 = 1;
    public static final int ID_J6 = 6;
    public static final int ID_J7 = 42;
    public static final int ID_K = 4;
    public static final int ID_K0 = 3;
    public static final int ID_K3 = 4;
    public static final int ID_K5 = 2;
    public static final int ID_K6 = 7;
    public static final int ID_K7 = 43;
    public static final int ID_L = 5;
    public static final int ID_L0 = 4;
    public static final int ID_L3 = 5;
    public static final int ID_L5 = 3;
    public static final int ID_L6 = 8;
    public static final int ID_L7 = 44;
    public static final int ID_M = 6;
    public static final int ID_M0 = 5;
    public static final int ID_M3 = 6;
    public static final int ID_M5 = 4;
    public static final int ID_M6 = 9;
    public static final int ID_M7 = 45;
    public static final int ID_N = 7;
    public static final int ID_N0 = 6;
    public static final int ID_N3 = 7;
    public static final int ID_N5 = 5;
    public static final int ID_N6 = 10;
    public static final int ID_N7 = 46;
    public static final int ID_O = 8;
    public static final int ID_O0 = 7;
    public static final int ID_O3 = 8;
    public static final int ID_O5 = 6;
    public static final int ID_O6 = 12;
    public static final int ID_O7 = 47;
    public static final int ID_P = 9;
    public static final int ID_P0 = 8;
    public static final int ID_P3 = 9;
    public static final int ID_P5 = 7;
    public static final int ID_P6 = 14;
    public static final int ID_P7 = 48;
    public static final int ID_Q = 10;
    public static final int ID_Q0 = 9;
    /**
     * ID_Q2 to ID_V2 run 0 to 5, and ID_X2 restarts at 0, with ID_Y2 at 1 and ID_Z2 at 2.
     */
    public static final int ID_Q2 = 0;
    public static final int ID_Q5 = 8;
    public static final int ID_Q7 = 49;
    public static final int ID_R = 11;
    public static final int ID_R0 = 10;
    public static final int ID_R2 = 1;
    public static final int ID_R5 = 9;
    /**
     * ID_R6 and ID_T6 are both 0, and ID_U6 to ID_Z6 go on from 1 to 6.
     */
    public static final int ID_R6 = 0;
    public static final int ID_R7 = 50;
    public static final int ID_S = 12;
    public static final int ID_S0 = 11;
    public static final int ID_S2 = 2;
    /**
     * ID_S3 to ID_W3 run 0 to 4, then ID_X3 jumps to 6, the same value as ID_B3.
     */
    public static final int ID_S3 = 0;
    public static final int ID_S7 = 51;
    public static final int ID_T = 13;
    public static final int ID_T0 = 12;
    public static final int ID_T2 = 3;
    public static final int ID_T3 = 1;
    public static final int ID_T6 = 0;
    public static final int ID_T7 = 52;
    public static final int ID_U = 14;
    public static final int ID_U0 = 13;
    public static final int ID_U2 = 4;
    public static final int ID_U3 = 2;
    public static final int ID_U6 = 1;
    public static final int ID_U7 = 53;
    public static final int ID_V = 15;
    public static final int ID_V0 = 14;
    public static final int ID_V2 = 5;
    public static final int ID_V3 = 3;
    /**
     * ID_V4 is 0, equal to ID_f4, ID_i4, ID_m4, ID_q4, ID_u4 and ID_x4, so the names ending in 4
     * do not share one numbering.
     */
    public static final int ID_V4 = 0;
    public static final int ID_V6 = 2;
    public static final int ID_V7 = 54;
    public static final int ID_W = 16;
    public static final int ID_W0 = 15;
    /**
     * ID_W1, ID_Z1 and ID_z1 all hold 0, and ID_X1 holds 1.
     */
    public static final int ID_W1 = 0;
    public static final int ID_W3 = 4;
    public static final int ID_W6 = 3;
    public static final int ID_W7 = 55;
    public static final int ID_X = 17;
    public static final int ID_X0 = 16;
    public static final int ID_X1 = 1;
    public static final int ID_X2 = 0;
    public static final int ID_X3 = 6;
    public static final int ID_X6 = 4;
    public static final int ID_X7 = 56;
    public static final int ID_Y = 18;
    public static final int ID_Y0 = 17;
    public static final int ID_Y2 = 1;
    public static final int ID_Y3 = 7;
    public static final int ID_Y6 = 5;
    public static final int ID_Y7 = 57;
    public static final int ID_Z = 19;
    public static final int ID_Z0 = 18;
    public static final int ID_Z1 = 0;
    public static final int ID_Z2 = 2;
    public static final int ID_Z3 = 8;
    public static final int ID_Z6 = 6;
    public static final int ID_Z7 = 58;
    /**
     * ID_a0 repeats ID_A0's 20. ID_a1 is 19, and the names ending in 1 then climb one per letter,
     * reaching ID_s1 at 37 because s is 18 letters after a.
     */
    public static final int ID_a0 = 20;
    public static final int ID_a1 = 19;
    public static final int ID_a2 = 1;
    public static final int ID_a3 = 3;
    public static final int ID_a4 = 9;
    public static final int ID_a7 = 7;
    /**
     * ID_a8 is 59 and ID_b8 is 62, so these names do not continue from ID_Z7's 58 in single steps.
     * From ID_b8 they climb by one to ID_k8 at 71, while ID_m8, ID_n8 and ID_o8 restart at 0, 1
     * and 2.
     */
    public static final int ID_a8 = 59;
    public static final int ID_b0 = 21;
    public static final int ID_b1 = 20;
    public static final int ID_b2 = 2;
    public static final int ID_b3 = 4;
    public static final int ID_b4 = 10;
    /**
     * ID_b5 and ID_b6 are both 0. The lowercase names ending in 5 restart more than once: ID_f5
     * and ID_q5 are also 0.
     */
    public static final int ID_b5 = 0;
    public static final int ID_b6 = 0;
    public static final int ID_b7 = 8;
    public static final int ID_b8 = 62;
    public static final int ID_c1 = 21;
    public static final int ID_c2 = 3;
    public static final int ID_c3 = 5;
    public static final int ID_c6 = 1;
    public static final int ID_c7 = 9;
    public static final int ID_c8 = 63;
    public static final int ID_d1 = 22;
    public static final int ID_d2 = 4;
    public static final int ID_d3 = 6;
    public static final int ID_d6 = 2;
    public static final int ID_d7 = 10;
    public static final int ID_d8 = 64;
    public static final int ID_e1 = 23;
    public static final int ID_e2 = 5;
    public static final int ID_e3 = 7;
    public static final int ID_e6 = 3;
    public static final int ID_e7 = 11;
    public static final int ID_e8 = 65;
    public static final int ID_f1 = 24;
    public static final int ID_f2 = 6;
    public static final int ID_f3 = 8;
    public static final int ID_f4 = 0;
    public static final int ID_f5 = 0;
    public static final int ID_f6 = 4;
    public static final int ID_f7 = 12;
    public static final int ID_f8 = 66;
    /**
     * ID_g0 through ID_z0 run 0 to 19, one per letter. ID_a0 and ID_b0, at 20 and 21, carry on
     * after ID_z0, so in this run ID_a0 is the second largest value rather than the first.
     */
    public static final int ID_g0 = 0;
    public static final int ID_g1 = 25;
    public static final int ID_g2 = 7;
    public static final int ID_g3 = 9;
    public static final int ID_g4 = 1;
    public static final int ID_g5 = 1;
    public static final int ID_g6 = 5;
    public static final int ID_g7 = 13;
    public static final int ID_g8 = 67;
    public static final int ID_h0 = 1;
    public static final int ID_h1 = 26;
    public static final int ID_h2 = 8;
    public static final int ID_h3 = 10;
    public static final int ID_h5 = 2;
    public static final int ID_h6 = 6;
    public static final int ID_h7 = 14;
    public static final int ID_h8 = 68;
    public static final int ID_i0 = 2;
    public static final int ID_i1 = 27;
    public static final int ID_i2 = 9;
    public static final int ID_i3 = 11;
    public static final int ID_i4 = 0;
    public static final int ID_i5 = 3;
    public static final int ID_i6 = 7;
    public static final int ID_i7 = 15;
    public static final int ID_i8 = 69;
    public static final int ID_j0 = 3;
    public static final int ID_j1 = 28;
    public static final int ID_j2 = 10;
    public static final int ID_j3 = 12;
    public static final int ID_j4 = 1;
    public static final int ID_j5 = 4;
    public static final int ID_j6 = 8;
    public static final int ID_j7 = 16;
    public static final int ID_j8 = 70;
    public static final int ID_k0 = 4;
    public static final int ID_k1 = 29;
    public static final int ID_k2 = 11;
    public static final int ID_k3 = 13;
    public static final int ID_k5 = 5;
    public static final int ID_k6 = 9;
    public static final int ID_k7 = 17;
    public static final int ID_k8 = 71;
    /**
     * ID_l to ID_t hold 0 to 8, and ID_w, ID_x and ID_y restart at 0, 1 and 2, the same values as
     * ID_G, ID_H and ID_I.
     */
    public static final int ID_l = 0;
    public static final int ID_l0 = 5;
    public static final int ID_l1 = 30;
    public static final int ID_l2 = 12;
    public static final int ID_l3 = 14;
    public static final int ID_l5 = 6;
    public static final int ID_l6 = 10;
    public static final int ID_l7 = 18;
    public static final int ID_m = 1;
    public static final int ID_m0 = 6;
    public static final int ID_m1 = 31;
    /**
     * ID_m2 and ID_m3 are both 15, and ID_n2 and ID_n3 are both 16. By contrast ID_l2 is 12 and
     * ID_l3 is 14, so the two suffixes meet in value here after differing by two.
     */
    public static final int ID_m2 = 15;
    public static final int ID_m3 = 15;
    public static final int ID_m4 = 0;
    public static final int ID_m5 = 7;
    public static final int ID_m6 = 11;
    public static final int ID_m7 = 19;
    public static final int ID_m8 = 0;
    public static final int ID_n = 2;
    public static final int ID_n0 = 7;
    public static final int ID_n1 = 32;
    public static final int ID_n2 = 16;
    public static final int ID_n3 = 16;
    public static final int ID_n4 = 1;
    public static final int ID_n5 = 8;
    public static final int ID_n6 = 12;
    public static final int ID_n7 = 20;
    public static final int ID_n8 = 1;
    public static final int ID_o = 3;
    public static final int ID_o0 = 8;
    public static final int ID_o1 = 33;
    /**
     * ID_o3 is 19 and ID_p3 is 20, although ID_n3 is 16.
     */
    public static final int ID_o3 = 19;
    public static final int ID_o4 = 2;
    public static final int ID_o5 = 9;
    public static final int ID_o6 = 13;
    public static final int ID_o7 = 21;
    public static final int ID_o8 = 2;
    public static final int ID_p = 4;
    public static final int ID_p0 = 9;
    public static final int ID_p1 = 34;
    /**
     * ID_p2 is 0 while ID_n2 is 16; neighbouring names can hold unrelated values.
     */
    public static final int ID_p2 = 0;
    public static final int ID_p3 = 20;
    public static final int ID_p6 = 14;
    public static final int ID_p7 = 22;
    public static final int ID_q = 5;
    public static final int ID_q0 = 10;
    public static final int ID_q1 = 35;
    public static final int ID_q3 = 21;
    public static final int ID_q4 = 0;
    public static final int ID_q5 = 0;
    public static final int ID_q6 = 15;
    public static final int ID_q7 = 23;
    public static final int ID_r = 6;
    public static final int ID_r0 = 11;
    public static final int ID_r1 = 36;
    public static final int ID_r4 = 1;
    public static final int ID_r5 = 1;
    public static final int ID_r6 = 16;
    public static final int ID_r7 = 24;
    public static final int ID_s = 7;
    public static final int ID_s0 = 12;
    public static final int ID_s1 = 37;
    public static final int ID_s3 = 0;
    public static final int ID_s4 = 2;
    public static final int ID_s5 = 2;
    public static final int ID_s6 = 17;
    public static final int ID_s7 = 25;
    public static final int ID_t = 8;
    public static final int ID_t0 = 13;
    /**
     * ID_t1 is 39, not 38, so from here the names ending in 1 sit one above the letter count from
     * ID_a1. For example, v is 21 letters after a, so the count gives 19 + 21 = 40, but ID_v1 is
     * 41.
     */
    public static final int ID_t1 = 39;
    public static final int ID_t3 = 1;
    public static final int ID_t5 = 3;
    public static final int ID_t6 = 18;
    public static final int ID_t7 = 26;
    public static final int ID_u0 = 14;
    public static final int ID_u1 = 40;
    public static final int ID_u2 = 0;
    public static final int ID_u3 = 2;
    public static final int ID_u4 = 0;
    public static final int ID_u5 = 4;
    public static final int ID_u6 = 19;
    public static final int ID_u7 = 27;
    public static final int ID_v0 = 15;
    public static final int ID_v1 = 41;
    public static final int ID_v2 = 1;
    public static final int ID_v3 = 3;
    public static final int ID_v4 = 1;
    public static final int ID_v5 = 5;
    public static final int ID_v6 = 20;
    public static final int ID_v7 = 28;
    public static final int ID_w = 0;
    public static final int ID_w0 = 16;
    public static final int ID_w2 = 2;
    public static final int ID_w5 = 6;
    public static final int ID_w6 = 21;
    public static final int ID_w7 = 29;
    public static final int ID_x = 1;
    public static final int ID_x0 = 17;
    public static final int ID_x3 = 1;
    public static final int ID_x4 = 0;
    public static final int ID_x5 = 9;
    public static final int ID_x6 = 22;
    public static final int ID_x7 = 30;
    public static final int ID_y = 2;
    public static final int ID_y0 = 18;
    public static final int ID_y3 = 2;
    public static final int ID_y4 = 1;
    public static final int ID_y5 = 10;
    public static final int ID_y6 = 23;
    public static final int ID_y7 = 31;
    public static final int ID_z0 = 19;
    public static final int ID_z1 = 0;
    public static final int ID_z3 = 3;
    public static final int ID_z4 = 2;
    public static final int ID_z6 = 24;
    /**
     * ID_z7 is 32, one below ID_A7's 33, and closes the lowercase half of the run ending in 7.
     */
    public static final int ID_z7 = 32;
    /**
     * Each ATTRS_ field is final only as a reference. Any code can still write into its elements,
     * and every reader would see the change, since all of them share one array object. ATTRS_a has
     * 29 entries in ascending order, with valid indexes 0 to 28.
     */
    public static final int[] ATTRS_a = {2130968726, 2130968733, 2130968734, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969055, 2130969088, 2130969089, 2130969136, 2130969265, 2130969273, 2130969282, 2130969283, 2130969297, 2130969328, 2130969390, 2130969542, 2130969724, 2130969805, 2130969824, 2130969825, 2130970000, 2130970004, 2130970153, 2130970167};
    /**
     * ATTRS_b holds one value, and the same value opens ATTRS_Q1, ATTRS_K2 and ATTRS_O4, so
     * finding that value does not identify which array it came from.
     */
    public static final int[] ATTRS_b = {16842931};
    /**
     * ATTRS_c's single value also appears in ATTRS_F0, ATTRS_L1, ATTRS_S6 and ATTRS_q8.
     */
    public static final int[] ATTRS_c = {16843071};
    /**
     * ATTRS_d has length 0, so a loop over it runs no times and any index throws
     * ArrayIndexOutOfBoundsException. ATTRS_z is a separate empty array, so ATTRS_d == ATTRS_z is
     * false even though Arrays.equals reports the two as equal.
     */
    public static final int[] ATTRS_d = new int[0];
    /**
     * ATTRS_e holds six ascending values, and all but 2130968909 also appear in ATTRS_a, at other
     * positions. For example, 2130970004 is ATTRS_e[4] but ATTRS_a[26], so an index into one array
     * is not valid for the other.
     */
    public static final int[] ATTRS_e = {2130968726, 2130968733, 2130968909, 2130969265, 2130970004, 2130970167};
    public static final int[] ATTRS_f = {2130969169, 2130969334};
    /**
     * ATTRS_g has eight ascending entries. Its first value, 16842994, also sits at index 1 of both
     * ATTRS_Z5 and ATTRS_x8.
     */
    public static final int[] ATTRS_g = {16842994, 2130968819, 2130968822, 2130969518, 2130969519, 2130969719, 2130969918, 2130969936};
    /**
     * ATTRS_h and ATTRS_U5 contain the same six values in the same order but are two objects.
     * Comparing them with == gives false, Arrays.equals gives true, and a write into one leaves
     * the other unchanged.
     */
    public static final int[] ATTRS_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * ATTRS_i[1] is 16843161, which is also ATTRS_j[0] and the only entry of ATTRS_V5. ATTRS_i[0]
     * equals ATTRS_x2[1].
     */
    public static final int[] ATTRS_i = {16842960, 16843161};
    public static final int[] ATTRS_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * ATTRS_k has nine entries, with 2130969136 at index 3; that value is also the only entry of
     * ATTRS_T1.
     */
    public static final int[] ATTRS_k = {16842964, 16843919, 16844096, 2130969136, 2130969170, 2130969503, 2130969504, 2130969505, 2130969989};
    public static final int[] ATTRS_u = {2130969980, 2130969981, 2130969985, 2130969986};
    public static final int[] ATTRS_v = {2130969490, 2130969491, 2130969492};
    public static final int[] ATTRS_z = new int[0];
    public static final int[] ATTRS_A = {16843033, 2130969968, 2130970150, 2130970151};
    /**
     * ATTRS_B[0], 16843074, also appears in ATTRS_X5, at index 2.
     */
    public static final int[] ATTRS_B = {16843074, 2130970143, 2130970144, 2130970145};
    /**
     * ATTRS_C has seven entries, every one below 17000000, so none of its values are ten-digit
     * ones.
     */
    public static final int[] ATTRS_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * ATTRS_D has 22 entries. Its last four, 2130969240, 2130969249, 2130970062 and 2130970117,
     * are also the last four of ATTRS_C6.
     */
    public static final int[] ATTRS_D = {16842804, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969140, 2130969204, 2130969240, 2130969249, 2130969418, 2130969511, 2130970062, 2130970117};
    /**
     * ATTRS_E ascends throughout, which java.util.Arrays.binarySearch needs in order to give
     * correct results. Indexes 2 to 14 hold the unbroken run 2130968582 to 2130968594, so
     * ATTRS_E[2 + i] is 2130968582 + i for i from 0 to 12.
     */
    public static final int[] ATTRS_E = {16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968667, 2130968668, 2130968669, 2130968670, 2130968715, 2130968786, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968824, 2130968825, 2130968852, 2130968863, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929, 2130968954, 2130968956, 2130968978, 2130969023, 2130969079, 2130969084, 2130969085, 2130969091, 2130969096, 2130969122, 2130969123, 2130969132, 2130969133, 2130969135, 2130969282, 2130969321, 2130969514, 2130969515, 2130969516, 2130969517, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969754, 2130969755, 2130969756, 2130969804, 2130969806, 2130969839, 2130969841, 2130969842, 2130969843, 2130969882, 2130969888, 2130969890, 2130969891, 2130969956, 2130969957, 2130970017, 2130970085, 2130970087, 2130970088, 2130970089, 2130970091, 2130970092, 2130970093, 2130970094, 2130970105, 2130970106, 2130970170, 2130970171, 2130970173, 2130970174, 2130970224, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250};
    /**
     * ATTRS_F has 22 entries. Indexes 1 to 5 hold 2130968737 to 2130968741, and indexes 6 to 14
     * hold 2130968743 to 2130968751, so ATTRS_F[6] is 2130968743, not 2130968742.
     */
    public static final int[] ATTRS_F = {2130968727, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130969284, 2130969285, 2130969630, 2130969732, 2130969734, 2130970222, 2130970223};
    public static final int[] ATTRS_c0 = {16843065, 2130969270, 2130969329, 2130969654, 2130969910, 2130969912, 2130970183, 2130970186, 2130970191};
    /**
     * ATTRS_d0 has 17 entries, and indexes 3 to 9 hold consecutive values, so ATTRS_d0[3 + i] is
     * 2130969188 + i for i up to 6.
     */
    public static final int[] ATTRS_d0 = {2130968626, 2130968735, 2130969136, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969274, 2130969646, 2130969723, 2130969747, 2130969749, 2130969750, 2130969853};
    public static final int[] ATTRS_e0 = {16843072, 2130968998, 2130969384};
    /**
     * ATTRS_f0 has 24 entries. ATTRS_C2 repeats its indexes 14 to 20 exactly, so ATTRS_f0[14 + i]
     * equals ATTRS_C2[i]; for i = 3 both are 2130969747.
     */
    public static final int[] ATTRS_f0 = {16843039, 16843040, 16843840, 2130968735, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777, 2130968778, 2130969257, 2130969568, 2130969569, 2130969570, 2130969747, 2130969749, 2130969750, 2130969753, 2130969896, 2130969904, 2130969909};
    public static final int[] ATTRS_D0 = {2130968682};
    public static final int[] ATTRS_E0 = {2130969838, 2130969907};
    /**
     * ATTRS_F0 has 13 entries. It holds 2130969014, 2130969015, 2130969017, 2130969018 and
     * 2130969020 but not 2130969016 or 2130969019, both of which ATTRS_p5 holds, so the shared
     * values sit at different indexes in the two arrays.
     */
    public static final int[] ATTRS_F0 = {16843071, 16843072, 2130968828, 2130968829, 2130968830, 2130968832, 2130968833, 2130968834, 2130969014, 2130969015, 2130969017, 2130969018, 2130969020};
    public static final int[] ATTRS_G0 = {16843016, 2130968849, 2130968850, 2130968851};
    /**
     * ATTRS_H0 has 42 entries, the last at index 41. Seven values below 17000000 come first,
     * followed by 35 ten-digit values in ascending order.
     */
    public static final int[] ATTRS_H0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968855, 2130968856, 2130968860, 2130968861, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968879, 2130968880, 2130968881, 2130968883, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969154, 2130969271, 2130969298, 2130969303, 2130969857, 2130969896, 2130969904, 2130969914, 2130970107, 2130970122};
    /**
     * ATTRS_w1 has seven entries and shares 2130969893 and 2130969939 with ATTRS_r3.
     */
    public static final int[] ATTRS_w1 = {2130968854, 2130968875, 2130968876, 2130968877, 2130969893, 2130969937, 2130969939};
    public static final int[] ATTRS_x1 = {2130969330, 2130969332, 2130969333};
    public static final int[] ATTRS_y1 = {2130968898, 2130968901};
    /**
     * ATTRS_B1[1] is 2130969599, which is also the only entry of ATTRS_U4.
     */
    public static final int[] ATTRS_B1 = {2130968899, 2130969599, 2130969894};
    /**
     * ATTRS_F1 has 24 entries. Indexes 4 to 11 hold 2130969172 to 2130969179 in steps of one, so
     * ATTRS_F1[11] is 2130969179.
     */
    public static final int[] ATTRS_F1 = {2130968913, 2130968914, 2130968915, 2130969021, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969187, 2130969251, 2130969634, 2130969868, 2130969870, 2130969990, 2130970153, 2130970155, 2130970156, 2130970163, 2130970166, 2130970169};
    public static final int[] ATTRS_G1 = {2130969428, 2130969429};
    public static final int[] ATTRS_J1 = {16843173, 16843551, 16844359, 2130968683, 2130969414};
    /**
     * ATTRS_K1 and ATTRS_R3 start with the same two values, 16843015 and 2130968816, then part
     * ways. At index 2, ATTRS_K1 holds 2130968826 while ATTRS_R3 holds 2130968818.
     */
    public static final int[] ATTRS_K1 = {16843015, 2130968816, 2130968826, 2130968827};
    /**
     * ATTRS_L1 contains every entry of ATTRS_T4. That includes 2130969464, which ATTRS_I2 skips
     * between its 2130969463 and 2130969465.
     */
    public static final int[] ATTRS_L1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968687, 2130968690, 2130968764, 2130968765, 2130968766, 2130968847, 2130969003, 2130969004, 2130969109, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969261, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969488, 2130969493, 2130969704, 2130969705, 2130969762, 2130969770, 2130969798, 2130969833, 2130969834, 2130969835, 2130970200, 2130970202, 2130970204, 2130970229};
    /**
     * ATTRS_M1 and ATTRS_O1 also carry long stretches from 2130969430 upward, but they skip
     * different values. ATTRS_O1 has no 2130969448 or 2130969471, while ATTRS_M1 holds both.
     */
    public static final int[] ATTRS_M1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968764, 2130968765, 2130968766, 2130968847, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969000, 2130969003, 2130969004, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969261, 2130969422, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969488, 2130969489, 2130969493};
    public static final int[] ATTRS_N1 = {2130969006, 2130969775};
    public static final int[] ATTRS_O1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968687, 2130968690, 2130968764, 2130968765, 2130968766, 2130968847, 2130968999, 2130969003, 2130969004, 2130969077, 2130969109, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969261, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969488, 2130969493, 2130969704, 2130969705, 2130969762, 2130969770, 2130969798, 2130969835, 2130970202, 2130970204};
    public static final int[] ATTRS_P1 = {2130969413, 2130969988};
    /**
     * ATTRS_Q1 has seven entries, and its first equals ATTRS_b[0].
     */
    public static final int[] ATTRS_Q1 = {16842931, 2130969425, 2130969426, 2130969427, 2130969476, 2130969486, 2130969487};
    /**
     * ATTRS_R1 has 11 entries, and indexes 1 to 6 hold 2130969049 to 2130969054. Index 7 is
     * 2130969056, so the one-step pattern ends at index 6.
     */
    public static final int[] ATTRS_R1 = {2130968713, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969650};
    public static final int[] ATTRS_S1 = {2130968710, 2130968711, 2130968761, 2130968921, 2130969114, 2130969256, 2130969955, 2130970128};
    /**
     * ATTRS_T1's single value, 2130969136, recurs in ATTRS_a, ATTRS_k, ATTRS_d0, ATTRS_U1,
     * ATTRS_Y1, ATTRS_W2, ATTRS_M4, ATTRS_O4, ATTRS_c5 and ATTRS_H5. Its position varies: it is at
     * index 12 in ATTRS_a and at index 3 in ATTRS_k.
     */
    public static final int[] ATTRS_T1 = {2130969136};
    public static final int[] ATTRS_U1 = {2130968912, 2130969136, 2130969180, 2130969181, 2130969271, 2130969914, 2130969928};
    public static final int[] ATTRS_V1 = {2130968767, 2130968768};
    /**
     * ATTRS_Y1 has 17 entries. Its first value, 16842766, also opens ATTRS_r3, ATTRS_C4, ATTRS_F5
     * and ATTRS_S6.
     */
    public static final int[] ATTRS_Y1 = {16842766, 2130968735, 2130968736, 2130968785, 2130969136, 2130969154, 2130969195, 2130969196, 2130969271, 2130969286, 2130969633, 2130969822, 2130969857, 2130969896, 2130969904, 2130969914, 2130970215};
    /**
     * ATTRS_o2 holds the same single value as ATTRS_V1[0], and ATTRS_V1[1] is one higher, at
     * 2130968768.
     */
    public static final int[] ATTRS_o2 = {2130968767};
    public static final int[] ATTRS_q2 = {2130969401, 2130969512};
    /**
     * ATTRS_r2 is seven consecutive values, so ATTRS_r2[i] is 2130969241 + i. The last,
     * ATTRS_r2[6], is 2130969247, and index 7 would throw.
     */
    public static final int[] ATTRS_r2 = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247};
    public static final int[] ATTRS_s2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969239, 2130969248, 2130969249, 2130969250, 2130970209};
    public static final int[] ATTRS_t2 = {16843017, 16843264, 2130969253};
    /**
     * ATTRS_x2 and ATTRS_y2 differ only by ATTRS_x2's middle entry, 16842960. As a result,
     * 16842961 sits at index 2 in ATTRS_x2 but at index 1 in ATTRS_y2.
     */
    public static final int[] ATTRS_x2 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_y2 = {16842755, 16842961};
    public static final int[] ATTRS_z2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_A2 = {16843173, 16844052};
    /**
     * ATTRS_B2 has 14 entries, and indexes 5 to 8 hold 2130969322 to 2130969325.
     */
    public static final int[] ATTRS_B2 = {2130968685, 2130968782, 2130968809, 2130969022, 2130969045, 2130969322, 2130969323, 2130969324, 2130969325, 2130969745, 2130969863, 2130969864, 2130969865, 2130970233};
    public static final int[] ATTRS_C2 = {2130969568, 2130969569, 2130969570, 2130969747, 2130969749, 2130969750, 2130969753};
    /**
     * ATTRS_D2 has 19 entries and opens with 16843551, the same first value as ATTRS_E2 and
     * ATTRS_G2.
     */
    public static final int[] ATTRS_D2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969048, 2130969255, 2130969704, 2130969706, 2130970200, 2130970202, 2130970204};
    /**
     * ATTRS_E2 and ATTRS_G2 both have 21 entries and agree at indexes 0 to 15. From index 16,
     * ATTRS_E2 holds 2130970235 to 2130970239 and ATTRS_G2 holds 2130970234 to 2130970238, so
     * ATTRS_E2[16] equals ATTRS_G2[17].
     */
    public static final int[] ATTRS_E2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969048, 2130969255, 2130969704, 2130969706, 2130970202, 2130970204, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239};
    public static final int[] ATTRS_F2 = {2130969048, 2130969109, 2130969255, 2130969411, 2130969706, 2130969762, 2130969764, 2130969765, 2130969766, 2130969767, 2130969942, 2130970202};
    public static final int[] ATTRS_G2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969048, 2130969255, 2130969704, 2130969706, 2130970202, 2130970204, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238};
    /**
     * ATTRS_H2 has 13 entries. Indexes 7 to 9 hold 2130970206 to 2130970208, and indexes 10 to 12
     * hold 2130970226 to 2130970228.
     */
    public static final int[] ATTRS_H2 = {2130969255, 2130969706, 2130969707, 2130969708, 2130969735, 2130969737, 2130969738, 2130970206, 2130970207, 2130970208, 2130970226, 2130970227, 2130970228};
    /**
     * ATTRS_I2 ends with 2130969631, 2130969636, 2130969653 and 2130969657, none of which ATTRS_L1
     * contains.
     */
    public static final int[] ATTRS_I2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968764, 2130968765, 2130968766, 2130968847, 2130969003, 2130969004, 2130969261, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969488, 2130969493, 2130969631, 2130969636, 2130969653, 2130969657};
    public static final int[] ATTRS_J2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969089, 2130969094, 2130969644, 2130969913};
    public static final int[] ATTRS_K2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_L2 = {2130969327, 2130969331};
    public static final int[] ATTRS_M2 = {16843436, 16843437};
    /**
     * ATTRS_N2[i] is 2130968728 + i for i from 0 to 3.
     */
    public static final int[] ATTRS_N2 = {2130968728, 2130968729, 2130968730, 2130968731};
    /**
     * ATTRS_O2 runs from 2130969571 to 2130969576, one value per index across its six entries.
     */
    public static final int[] ATTRS_O2 = {2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576};
    /**
     * ATTRS_P2 has six entries, and indexes 2 to 5 hold 2130969932 to 2130969935.
     */
    public static final int[] ATTRS_P2 = {16843296, 16843916, 2130969932, 2130969933, 2130969934, 2130969935};
    /**
     * ATTRS_W2 has 22 entries. Indexes 1 to 4 hold 16843191 to 16843194, the same four values that
     * open ATTRS_F3, so ATTRS_W2[i + 1] equals ATTRS_F3[i] for i up to 3.
     */
    public static final int[] ATTRS_W2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968735, 2130968736, 2130969033, 2130969136, 2130969297, 2130969299, 2130969300, 2130969301, 2130969304, 2130969305, 2130969857, 2130969896, 2130969904, 2130969992, 2130969993, 2130970168};
    public static final int[] ATTRS_r3 = {16842766, 2130968853, 2130969893, 2130969939};
    /**
     * Values such as 2130970278 still fit in a Java int, 16513369 below Integer.MAX_VALUE. Adding
     * more than that to one of them wraps to a negative number without any exception.
     */
    public static final int[] ATTRS_w3 = {16843277, 2130969062, 2130969063, 2130969064, 2130969065, 2130969730, 2130969840, 2130970276, 2130970277, 2130970278};
    public static final int[] ATTRS_F3 = {16843191, 16843192, 16843193, 16843194, 2130969382, 2130969394, 2130969395, 2130969402, 2130969403, 2130969407};
    public static final int[] ATTRS_Q3 = {16843237, 2130968831, 2130968855, 2130968857, 2130968858, 2130968859, 2130968860, 2130969857, 2130969896, 2130969904, 2130969982, 2130969992, 2130969993};
    public static final int[] ATTRS_R3 = {16843015, 2130968816, 2130968818, 2130968820, 2130968821, 2130968826, 2130968846, 2130968862, 2130969158, 2130969165, 2130970217};
    public static final int[] ATTRS_c4 = {2130969983, 2130969984};
    public static final int[] ATTRS_d4 = {2130969090, 2130969092, 2130969093, 2130969095, 2130969419};
    /**
     * ATTRS_e4 holds 2130968826 and 2130970217, which ATTRS_R3 holds at indexes 5 and 10. ATTRS_Y5
     * holds only the second of the two.
     */
    public static final int[] ATTRS_e4 = {2130968826, 2130970217};
    /**
     * ATTRS_h4's pair, 2130969896 and 2130969904, appears side by side in ATTRS_f0, ATTRS_H0,
     * ATTRS_Y1, ATTRS_W2, ATTRS_Q3, ATTRS_O4, ATTRS_p5, ATTRS_z5, ATTRS_H5 and ATTRS_S6.
     */
    public static final int[] ATTRS_h4 = {2130969896, 2130969904};
    /**
     * ATTRS_k4 is two runs of three: 2130970131 to 2130970133 at indexes 0 to 2, and 2130970187 to
     * 2130970189 at indexes 3 to 5.
     */
    public static final int[] ATTRS_k4 = {2130970131, 2130970132, 2130970133, 2130970187, 2130970188, 2130970189};
    /**
     * ATTRS_l4 and ATTRS_p4 differ only at index 0, where one holds 16843958 and the other
     * 16842804; indexes 1 and 2 hold the same two values in both.
     */
    public static final int[] ATTRS_l4 = {16843958, 16844159, 2130969511};
    public static final int[] ATTRS_p4 = {16842804, 16844159, 2130969511};
    public static final int[] ATTRS_t4 = {2130968900, 2130969412};
    public static final int[] ATTRS_w4 = {2130969543, 2130969545, 2130969723, 2130970001, 2130970154};
    public static final int[] ATTRS_C4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * ATTRS_D4 has 23 entries: 13 values below 17000000, followed by 10 ten-digit values.
     */
    public static final int[] ATTRS_D4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968684, 2130969007, 2130969304, 2130969305, 2130969733, 2130969911, 2130970176};
    public static final int[] ATTRS_E4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969821, 2130969994};
    /**
     * ATTRS_F4[i] is 2130969658 + i across all six entries.
     */
    public static final int[] ATTRS_F4 = {2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663};
    public static final int[] ATTRS_G4 = {2130968687, 2130968690, 2130969109, 2130969703, 2130969705, 2130969762, 2130969833, 2130969834, 2130969835, 2130970202};
    public static final int[] ATTRS_H4 = {2130969736, 2130969739};
    public static final int[] ATTRS_I4 = {2130968694, 2130969046, 2130969422, 2130969664, 2130969704, 2130969915};
    public static final int[] ATTRS_J4 = {2130969066, 2130969423};
    /**
     * ATTRS_K4 holds three consecutive values, 2130970059 to 2130970061.
     */
    public static final int[] ATTRS_K4 = {2130970059, 2130970060, 2130970061};
    public static final int[] ATTRS_L4 = {16843093, 16843097, 16843173, 2130969567, 2130969896};
    public static final int[] ATTRS_M4 = {2130968735, 2130969136, 2130969380, 2130969381, 2130969386, 2130969387, 2130969391, 2130969392, 2130969393, 2130969405, 2130969406, 2130969407, 2130969417, 2130969645};
    public static final int[] ATTRS_N4 = {2130969264, 2130969389, 2130969647, 2130969747, 2130969753};
    /**
     * ATTRS_O4 opens with ATTRS_b's value and holds 2130969136 at index 8.
     */
    public static final int[] ATTRS_O4 = {16842931, 16842964, 16842973, 16843039, 2130968788, 2130969092, 2130969093, 2130969120, 2130969136, 2130969264, 2130969381, 2130969383, 2130969385, 2130969386, 2130969387, 2130969388, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969404, 2130969407, 2130969408, 2130969645, 2130969896, 2130969904, 2130969995, 2130969996, 2130969997, 2130969998, 2130970177};
    public static final int[] ATTRS_P4 = {2130968897, 2130970050};
    /**
     * ATTRS_Q4 has 19 entries, and indexes 11 to 15 hold 2130969963 to 2130969967.
     */
    public static final int[] ATTRS_Q4 = {2130968714, 2130969106, 2130969107, 2130969108, 2130969510, 2130969627, 2130969635, 2130969709, 2130969728, 2130969741, 2130969862, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130970178, 2130970179, 2130970180};
    public static final int[] ATTRS_R4 = {16843126, 16843465, 2130969744};
    public static final int[] ATTRS_S4 = {2130969979};
    /**
     * ATTRS_T4's five values all occur in ATTRS_L1. Its last, 2130970229, is the last entry of
     * ATTRS_L1 as well.
     */
    public static final int[] ATTRS_T4 = {16842972, 16843551, 2130969464, 2130969704, 2130970229};
    public static final int[] ATTRS_U4 = {2130969599};
    public static final int[] ATTRS_W4 = {2130969655, 2130970221};
    public static final int[] ATTRS_X4 = {2130969746, 2130969752};
    /**
     * ATTRS_Y4 has 12 entries, and indexes 3 to 7 hold 2130969197 to 2130969201.
     */
    public static final int[] ATTRS_Y4 = {16842948, 16842987, 16842993, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969424, 2130969856, 2130969954, 2130969969};
    public static final int[] ATTRS_Z4 = {2130969336};
    /**
     * ATTRS_a5 holds 2130968774, the value that ATTRS_f0 steps over between its indexes 8 and 9,
     * which hold 2130968773 and 2130968775.
     */
    public static final int[] ATTRS_a5 = {2130968774};
    public static final int[] ATTRS_c5 = {16842804, 16843087, 16843088, 2130969067, 2130969070, 2130969136, 2130969252, 2130969272, 2130969723, 2130969992, 2130969993, 2130970152};
    public static final int[] ATTRS_d5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968688, 2130968689, 2130968716, 2130968902, 2130968997, 2130969069, 2130969259, 2130969264, 2130969272, 2130969306, 2130969421, 2130969836, 2130969837, 2130969879, 2130969880, 2130969881, 2130969999, 2130970008, 2130970216, 2130970230};
    /**
     * ATTRS_e5 has ten entries. Indexes 0 to 4 hold 2130969028 to 2130969032, but index 5 is
     * 2130969034, because 2130969033 is not in this array; that value sits in ATTRS_W2.
     */
    public static final int[] ATTRS_e5 = {2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038};
    /**
     * ATTRS_p5 has 11 entries. Indexes 0 to 6 are 2130969014 + index, and the last four are
     * ATTRS_h4's pair followed by 2130969992 and 2130969993.
     */
    public static final int[] ATTRS_p5 = {2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969896, 2130969904, 2130969992, 2130969993};
    /**
     * ATTRS_z5 has eight entries. Indexes 0 to 4 equal ATTRS_f0[0] to ATTRS_f0[4], index 5 holds
     * 2130969026, which ATTRS_f0 lacks, and indexes 6 and 7 equal ATTRS_f0[21] and ATTRS_f0[22].
     */
    public static final int[] ATTRS_z5 = {16843039, 16843040, 16843840, 2130968735, 2130968769, 2130969026, 2130969896, 2130969904};
    /**
     * ATTRS_F5 has 25 entries, with valid indexes 0 to 24.
     */
    public static final int[] ATTRS_F5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969262, 2130969263, 2130969415, 2130969416, 2130969656, 2130970129, 2130970130, 2130970134, 2130970135, 2130970136, 2130970140, 2130970141, 2130970142, 2130970146, 2130970147, 2130970148, 2130970183, 2130970184, 2130970185, 2130970190};
    /**
     * ATTRS_G5 holds three consecutive values, 2130969951 to 2130969953.
     */
    public static final int[] ATTRS_G5 = {2130969951, 2130969952, 2130969953};
    public static final int[] ATTRS_H5 = {16843039, 2130968616, 2130968691, 2130968732, 2130968735, 2130968736, 2130969136, 2130969628, 2130969896, 2130969904};
    public static final int[] ATTRS_S5 = {16842930, 16843126, 16843131, 16843362, 2130969805};
    public static final int[] ATTRS_T5 = {16842960, 2130969005};
    /**
     * ATTRS_U5 repeats ATTRS_h entry for entry but is a distinct array object.
     */
    public static final int[] ATTRS_U5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_V5 = {16843161};
    public static final int[] ATTRS_W5 = {2130969071};
    public static final int[] ATTRS_X5 = {16843044, 16843045, 16843074, 2130969917, 2130969962, 2130970013, 2130970014, 2130970018, 2130970137, 2130970138, 2130970139, 2130970182, 2130970192, 2130970193};
    public static final int[] ATTRS_Y5 = {2130970217};
    public static final int[] ATTRS_Z5 = {16842754, 16842994, 16843087};
    /**
     * ATTRS_a6 has 27 entries, and indexes 0 to 21 hold 2130970021 + index, so ATTRS_a6[21] is
     * 2130970042. The run then breaks: ATTRS_a6[22] is 2130970044 and ATTRS_a6[24] is 2130970047,
     * so that formula fails past index 21.
     */
    public static final int[] ATTRS_a6 = {2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970044, 2130970045, 2130970047, 2130970048, 2130970049};
    /**
     * ATTRS_C6 has 16 entries: 12 values below 17000000, followed by the four it shares with the
     * end of ATTRS_D.
     */
    public static final int[] ATTRS_C6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969240, 2130969249, 2130970062, 2130970117};
    public static final int[] ATTRS_Q6 = {2130970112};
    /**
     * ATTRS_S6 ascends throughout, and indexes 7 to 17 hold the run 2130968798 to 2130968808.
     */
    public static final int[] ATTRS_S6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969171, 2130969266, 2130969267, 2130969268, 2130969269, 2130969277, 2130969279, 2130969280, 2130969281, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969772, 2130969773, 2130969774, 2130969818, 2130969819, 2130969820, 2130969896, 2130969904, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130970005, 2130970006, 2130970007};
    public static final int[] ATTRS_l8 = {16842804, 2130969152, 2130969153};
    /**
     * ATTRS_p8 holds 2130969008 to 2130969013 at indexes 5 to 10, the same six values as ATTRS_a
     * at indexes 3 to 8. So ATTRS_p8[i + 2] equals ATTRS_a[i] for i from 3 to 8.
     */
    public static final int[] ATTRS_p8 = {16842927, 16843072, 2130968817, 2130968910, 2130968911, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969542, 2130969544, 2130969629, 2130969645, 2130969721, 2130969722, 2130969805, 2130970000, 2130970002, 2130970003, 2130970153, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970164, 2130970165};
    public static final int[] ATTRS_q8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968735};
    /**
     * ATTRS_r8's 12 values all occur in ATTRS_D2. ATTRS_r8[i] equals ATTRS_D2[i + 1] for i from 0
     * to 10, but ATTRS_r8[11], 2130970200, is ATTRS_D2[16].
     */
    public static final int[] ATTRS_r8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970200};
    public static final int[] ATTRS_s8 = {16842960, 2130968722, 2130969001, 2130969002, 2130969125, 2130969423, 2130969701, 2130969762, 2130969970, 2130970201, 2130970203};
    /**
     * ATTRS_t8[0], 2130969005, equals ATTRS_T5[1], and indexes 1 to 4 hold 2130969849 to
     * 2130969852.
     */
    public static final int[] ATTRS_t8 = {2130969005, 2130969849, 2130969850, 2130969851, 2130969852};
    public static final int[] ATTRS_u8 = {16842752, 16842970, 2130969748, 2130969751, 2130970127};
    /**
     * ATTRS_v8 holds 16842964, 2130968735 and 2130968736, the same values found at indexes 0, 6
     * and 7 of ATTRS_W2.
     */
    public static final int[] ATTRS_v8 = {16842964, 2130968735, 2130968736};
    /**
     * ATTRS_w8's only value, 16842948, also opens ATTRS_L1, ATTRS_M1, ATTRS_O1, ATTRS_I2 and
     * ATTRS_Y4.
     */
    public static final int[] ATTRS_w8 = {16842948};
    /**
     * ATTRS_x8 has three entries, with the adjacent values 16842994 and 16842995 at indexes 1 and
     * 2, so index 3 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_x8 = {16842960, 16842994, 16842995};
}
