package melletix.com.ipltrivia.retrofit;

import android.content.Context;

import melletix.com.ipltrivia.R;

/**
 * Builds strings at runtime by joining string resources.
 */
public class ResourceStrings {

    /**
     * The methods in this class share one rule: each result is its listed string resources joined
     * left to right. The order of the getString calls is part of the value, so reordering, adding
     * or dropping one call changes the output. Every call resolves against the context's current
     * configuration, so a resource with per-locale variants gives a per-locale result. Nothing is
     * cached, and each call repeats all of its lookups. A null context throws NullPointerException
     * on the first lookup.
     */
    public static String buildMessageA(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.z) +
                context.getString(R.string.b) +
                context.getString(R.string.s);
    }


    /**
     * This uses the same ten resources in the same order as buildHintG and buildHintI, so all
     * three always return equal strings. A change meant for all of them has to be made in three
     * places.
     */
    public static String buildMessageB(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.o) +
                context.getString(R.string.e) +
                context.getString(R.string.j) +
                context.getString(R.string.o) +
                context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    /**
     * Moving the last three pieces (z, z, V) to the front gives buildHintC, buildHintH and
     * buildHintU. Reading these seven pieces backwards gives buildMessageK.
     */
    public static String buildMessageC(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.t) +
                context.getString(R.string.g) +
                context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.V);
    }


    /**
     * Moving the leading V to the end gives buildHintD and buildHintV. buildMessageE differs from
     * this method only in its first piece, U instead of V.
     */
    public static String buildMessageD(Context context) {
        return context.getString(R.string.V) +
                context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n);
    }


    /**
     * Moving the leading U to the end gives buildHintE and buildHintW.
     */
    public static String buildMessageE(Context context) {
        return context.getString(R.string.U) +
                context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n);
    }


    /**
     * Moving the leading h and J to the end gives buildHintY.
     */
    public static String buildMessageF(Context context) {
        return context.getString(R.string.h) +
                context.getString(R.string.J) +
                context.getString(R.string.g) +
                context.getString(R.string.q) +
                context.getString(R.string.z) +
                context.getString(R.string.t) +
                context.getString(R.string.s);
    }


    /**
     * This is buildMessageB with its last two pieces, h and J, moved to the front. The two stay
     * related only while both lists are edited together.
     */
    public static String buildMessageG(Context context) {
        return context.getString(R.string.h) +
                context.getString(R.string.J) +
                context.getString(R.string.m) +
                context.getString(R.string.o) +
                context.getString(R.string.e) +
                context.getString(R.string.j) +
                context.getString(R.string.o) +
                context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.x);
    }


    /**
     * Moving the leading h and J to the end gives buildHintF and buildHintZ. The same six pieces
     * in reverse order make up buildMessageL.
     */
    public static String buildMessageH(Context context) {
        return context.getString(R.string.h) +
                context.getString(R.string.J) +
                context.getString(R.string.l) +
                context.getString(R.string.m) +
                context.getString(R.string.n) +
                context.getString(R.string.j);
    }


    /**
     * Moving the leading h and J to the end gives buildHintX.
     */
    public static String buildMessageI(Context context) {
        return context.getString(R.string.h) +
                context.getString(R.string.J) +
                context.getString(R.string.b) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.o) +
                context.getString(R.string.m) +
                context.getString(R.string.s) +
                context.getString(R.string.e) +
                context.getString(R.string.g);
    }


    /**
     * This is identical to buildMessageA, with the same four resources in the same order, so the
     * two always return equal strings.
     */
    public static String buildMessageJ(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.z) +
                context.getString(R.string.b) +
                context.getString(R.string.s);
    }


    /**
     * This is buildMessageC read backwards: V, z, z, g, t, h, m are C's m, h, t, g, z, z, V in
     * reverse.
     */
    public static String buildMessageK(Context context) {
        return context.getString(R.string.V) +
                context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.g) +
                context.getString(R.string.t) +
                context.getString(R.string.h) +
                context.getString(R.string.m);
    }


    /**
     * This is buildMessageH in reverse order. Its first four pieces, j, n, m and l, also open
     * buildMessageX.
     */
    public static String buildMessageL(Context context) {
        return context.getString(R.string.j) +
                context.getString(R.string.n) +
                context.getString(R.string.m) +
                context.getString(R.string.l) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    public static String buildMessageM(Context context) {
        return context.getString(R.string.f) +
                context.getString(R.string.q) +
                context.getString(R.string.t);
    }


    public static String buildMessageN(Context context) {
        return context.getString(R.string.y) +
                context.getString(R.string.m) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.f) +
                context.getString(R.string.e) +
                context.getString(R.string.g) +
                context.getString(R.string.w);
    }


    public static String buildMessageO(Context context) {
        return context.getString(R.string.h) +
                context.getString(R.string.m) +
                context.getString(R.string.i) +
                context.getString(R.string.q) +
                context.getString(R.string.g) +
                context.getString(R.string.m) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    public static String buildMessageP(Context context) {
        return context.getString(R.string.e) +
                context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.R) +
                context.getString(R.string.m) +
                context.getString(R.string.l) +
                context.getString(R.string.n) +
                context.getString(R.string.q) +
                context.getString(R.string.t) +
                context.getString(R.string.u);
    }


    public static String buildMessageQ(Context context) {
        return context.getString(R.string.v) +
                context.getString(R.string.e) +
                context.getString(R.string.q) +
                context.getString(R.string.x) +
                context.getString(R.string.q) +
                context.getString(R.string.h);
    }

    /**
     * buildMessageR, buildMessageS and buildMessageT begin with the same eleven pieces (n, t, g,
     * q, e, x, v, m, h, q, e) and differ only after them. R adds s, b, z, m for 15 pieces, S adds
     * q, h for 13, and T adds p, e, u, h, x, m for 17. Editing the shared prefix in one method
     * alone breaks that overlap.
     */
    public static String buildMessageR(Context context) {
        return context.getString(R.string.n) +
                context.getString(R.string.t) +
                context.getString(R.string.g) +
                context.getString(R.string.q) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.v) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.q) +
                context.getString(R.string.e) +
                context.getString(R.string.s) +
                context.getString(R.string.b) +
                context.getString(R.string.z) +
                context.getString(R.string.m);
    }

    public static String buildMessageS(Context context) {
        return context.getString(R.string.n) +
                context.getString(R.string.t) +
                context.getString(R.string.g) +
                context.getString(R.string.q) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.v) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.q) +
                context.getString(R.string.e) +
                context.getString(R.string.q) +
                context.getString(R.string.h);
    }


    public static String buildMessageT(Context context) {
        return context.getString(R.string.n) + context.getString(R.string.t) + context.getString(R.string.g) +
                context.getString(R.string.q) + context.getString(R.string.e) + context.getString(R.string.x) +
                context.getString(R.string.v) + context.getString(R.string.m) + context.getString(R.string.h) +
                context.getString(R.string.q) + context.getString(R.string.e) + context.getString(R.string.p) +
                context.getString(R.string.e) + context.getString(R.string.u) + context.getString(R.string.h) +
                context.getString(R.string.x) + context.getString(R.string.m);
    }


    /**
     * These four pieces are also the last four of buildMessageX.
     */
    public static String buildMessageU(Context context) {
        return context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.v) +
                context.getString(R.string.m);
    }


    public static String buildMessageV(Context context) {
        return context.getString(R.string.z) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.y) +
                context.getString(R.string.q) +
                context.getString(R.string.x) +
                context.getString(R.string.m);
    }


    public static String buildMessageW(Context context) {
        return context.getString(R.string.f) +
                context.getString(R.string.e) +
                context.getString(R.string.g) +
                context.getString(R.string.w) +
                context.getString(R.string.o) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.j) +
                context.getString(R.string.u) +
                context.getString(R.string.h) +
                context.getString(R.string.J) +
                context.getString(R.string.v) +
                context.getString(R.string.e) +
                context.getString(R.string.o) +
                context.getString(R.string.m);
    }


    /**
     * This is buildMessageL's first four pieces followed by all four of buildMessageU's. A change
     * to either of those pieces may call for the same change here.
     */
    public static String buildMessageX(Context context) {
        return context.getString(R.string.j) +
                context.getString(R.string.n) +
                context.getString(R.string.m) +
                context.getString(R.string.l) +
                context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.v) +
                context.getString(R.string.m);
    }


    public static String buildMessageY(Context context) {
        return context.getString(R.string.k) +
                context.getString(R.string.e) +
                context.getString(R.string.a) +
                context.getString(R.string.d) +
                context.getString(R.string.n) +
                context.getString(R.string.c) +
                context.getString(R.string.m) +
                context.getString(R.string.h);
    }

    /**
     * The six pieces read the same forwards and backwards (v, x, t, t, x, v), so reversing the
     * call order leaves the result unchanged.
     */
    public static String buildMessageZ(Context context) {
        return context.getString(R.string.v) +
                context.getString(R.string.x) +
                context.getString(R.string.t) +
                context.getString(R.string.t) +
                context.getString(R.string.x) +
                context.getString(R.string.v);
    }


    /**
     * Returns the base URL of the server.
     *
     * @param context the context
     * @return the base url
     */
    public static String getBaseUrl(Context context) {
        // Unlike the other methods, this reads no resource. It returns the same literal on every
        // call, whatever the context or its locale.
        return "https://quiz-host.example/api/";
    }

    /**
     * The first three pieces (p, u, y) repeat as the last three, around the middle run o, p, s.
     */
    public static String buildHintA0(Context context) {
        return context.getString(R.string.p) +
                context.getString(R.string.u) +
                context.getString(R.string.y) +
                context.getString(R.string.o) +
                context.getString(R.string.p) +
                context.getString(R.string.s) +
                context.getString(R.string.p) +
                context.getString(R.string.u) +
                context.getString(R.string.y);
    }

    public static String buildHintB(Context context) {
        return context.getString(R.string.D) +
                context.getString(R.string.V) +
                context.getString(R.string.I) +
                context.getString(R.string.S) +
                context.getString(R.string.I) +
                context.getString(R.string.G) +
                context.getString(R.string.J) +
                context.getString(R.string.B) +
                context.getString(R.string.I) +
                context.getString(R.string.G) +
                context.getString(R.string.M) +
                context.getString(R.string.J) +
                context.getString(R.string.I) +
                context.getString(R.string.J) +
                context.getString(R.string.G);
    }


    /**
     * There are thirty-four pieces, three per line. The line breaks do not matter, because the
     * whole expression is one left-to-right join.
     */
    public static String buildHintB0(Context context) {
        return context.getString(R.string.j) + context.getString(R.string.p) + context.getString(R.string.u) +
                context.getString(R.string.f) + context.getString(R.string.o) + context.getString(R.string.b) +
                context.getString(R.string.i) + context.getString(R.string.y) + context.getString(R.string.s) +
                context.getString(R.string.l) + context.getString(R.string.h) + context.getString(R.string.g) +
                context.getString(R.string.v) + context.getString(R.string.j) + context.getString(R.string.m) +
                context.getString(R.string.x) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.o) +
                context.getString(R.string.h) + context.getString(R.string.r) + context.getString(R.string.n) +
                context.getString(R.string.d) + context.getString(R.string.d) + context.getString(R.string.m) +
                context.getString(R.string.h) + context.getString(R.string.h) + context.getString(R.string.n) +
                context.getString(R.string.h);
    }

    public static String buildHintC(Context context) {
        return context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.V) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.t) +
                context.getString(R.string.g);
    }


    /**
     * This is another thirty-four-piece join. Its order across line breaks counts the same as
     * within a line.
     */
    public static String buildHintC0(Context context) {
        return context.getString(R.string.e) + context.getString(R.string.f) + context.getString(R.string.a) +
                context.getString(R.string.b) + context.getString(R.string.o) + context.getString(R.string.m) +
                context.getString(R.string.i) + context.getString(R.string.y) + context.getString(R.string.s) +
                context.getString(R.string.l) + context.getString(R.string.g) + context.getString(R.string.d) +
                context.getString(R.string.v) + context.getString(R.string.j) + context.getString(R.string.n) +
                context.getString(R.string.o) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.w) + context.getString(R.string.p) + context.getString(R.string.r) +
                context.getString(R.string.i) + context.getString(R.string.m) + context.getString(R.string.w) +
                context.getString(R.string.h) + context.getString(R.string.r) + context.getString(R.string.p) +
                context.getString(R.string.d) + context.getString(R.string.v) + context.getString(R.string.m) +
                context.getString(R.string.h) + context.getString(R.string.h) + context.getString(R.string.z) +
                context.getString(R.string.h);
    }

    public static String buildHintD(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.V);
    }


    /**
     * This is a thirty-four-piece join ending with four consecutive q pieces. Dropping or adding
     * one q changes the result.
     */
    public static String buildHintD0(Context context) {
        return context.getString(R.string.i) + context.getString(R.string.o) + context.getString(R.string.w) +
                context.getString(R.string.e) + context.getString(R.string.p) + context.getString(R.string.a) +
                context.getString(R.string.l) + context.getString(R.string.z) + context.getString(R.string.d) +
                context.getString(R.string.m) + context.getString(R.string.g) + context.getString(R.string.h) +
                context.getString(R.string.o) + context.getString(R.string.c) + context.getString(R.string.m) +
                context.getString(R.string.x) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.o) +
                context.getString(R.string.h) + context.getString(R.string.s) + context.getString(R.string.o) +
                context.getString(R.string.e) + context.getString(R.string.f) + context.getString(R.string.z) +
                context.getString(R.string.q) + context.getString(R.string.q) + context.getString(R.string.q) +
                context.getString(R.string.q);
    }

    public static String buildHintE(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.U);
    }


    public static String buildHintF(Context context) {
        return context.getString(R.string.l) +
                context.getString(R.string.m) +
                context.getString(R.string.n) +
                context.getString(R.string.j) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    /**
     * This is identical to buildMessageB and buildHintI.
     */
    public static String buildHintG(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.o) +
                context.getString(R.string.e) +
                context.getString(R.string.j) +
                context.getString(R.string.o) +
                context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    /**
     * This is identical to buildHintC and buildHintU.
     */
    public static String buildHintH(Context context) {
        return context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.V) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.t) +
                context.getString(R.string.g);
    }


    /**
     * This is identical to buildMessageB and buildHintG.
     */
    public static String buildHintI(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.o) +
                context.getString(R.string.e) +
                context.getString(R.string.j) +
                context.getString(R.string.o) +
                context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    public static String buildHintJ(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.t) +
                context.getString(R.string.g) +
                context.getString(R.string.e) +
                context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.m) +
                context.getString(R.string.t);
    }


    public static String buildHintK(Context context) {
        return context.getString(R.string.v) +
                context.getString(R.string.t) +
                context.getString(R.string.a) +
                context.getString(R.string.p) +
                context.getString(R.string.q) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    public static String buildHintL(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.p) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.p) +
                context.getString(R.string.q);
    }


    public static String buildHintM(Context context) {
        return context.getString(R.string.i) +
                context.getString(R.string.q) +
                context.getString(R.string.l) +
                context.getString(R.string.j) +
                context.getString(R.string.v) +
                context.getString(R.string.f) +
                context.getString(R.string.q) +
                context.getString(R.string.b) +
                context.getString(R.string.e) +
                context.getString(R.string.i) +
                context.getString(R.string.e) +
                context.getString(R.string.q);
    }


    public static String buildHintN(Context context) {
        return context.getString(R.string.e) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    public static String buildHintO(Context context) {
        return context.getString(R.string.i) +
                context.getString(R.string.q) +
                context.getString(R.string.h) +
                context.getString(R.string.p) +
                context.getString(R.string.e) +
                context.getString(R.string.v);
    }


    public static String buildHintP(Context context) {
        return context.getString(R.string.j) + context.getString(R.string.m) + context.getString(R.string.x) +
                context.getString(R.string.h) + context.getString(R.string.r) + context.getString(R.string.y) +
                context.getString(R.string.p) + context.getString(R.string.r) + context.getString(R.string.d) +
                context.getString(R.string.d) + context.getString(R.string.m) + context.getString(R.string.h) +
                context.getString(R.string.y) + context.getString(R.string.s) + context.getString(R.string.l) +
                context.getString(R.string.h) + context.getString(R.string.g) + context.getString(R.string.v) +
                context.getString(R.string.h) + context.getString(R.string.n) + context.getString(R.string.y) +
                context.getString(R.string.p) + context.getString(R.string.o) + context.getString(R.string.j) +
                context.getString(R.string.p) + context.getString(R.string.u) + context.getString(R.string.f) +
                context.getString(R.string.o) + context.getString(R.string.b) + context.getString(R.string.i) +
                context.getString(R.string.h) + context.getString(R.string.r) + context.getString(R.string.n) +
                context.getString(R.string.h);
    }


    /**
     * With forty pieces, this is the longest join in the class.
     */
    public static String buildHintQ(Context context) {
        return context.getString(R.string.v) + context.getString(R.string.m) + context.getString(R.string.h) +
                context.getString(R.string.y) + context.getString(R.string.s) + context.getString(R.string.l) +
                context.getString(R.string.g) + context.getString(R.string.d) + context.getString(R.string.v) +
                context.getString(R.string.j) + context.getString(R.string.n) + context.getString(R.string.o) +
                context.getString(R.string.h) + context.getString(R.string.h) + context.getString(R.string.z) +
                context.getString(R.string.h) + context.getString(R.string.e) + context.getString(R.string.f) +
                context.getString(R.string.a) + context.getString(R.string.b) + context.getString(R.string.o) +
                context.getString(R.string.r) + context.getString(R.string.i) + context.getString(R.string.m) +
                context.getString(R.string.w) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.p) + context.getString(R.string.d) + context.getString(R.string.v) +
                context.getString(R.string.m) + context.getString(R.string.m) + context.getString(R.string.i) +
                context.getString(R.string.r) + context.getString(R.string.w) + context.getString(R.string.p) +
                context.getString(R.string.h) + context.getString(R.string.h) + context.getString(R.string.z) +
                context.getString(R.string.h);
    }


    /**
     * buildHintR, buildHintS and buildHintT use the same four runs of pieces in different orders.
     * The runs are c m q q d m g h o q (10), i o w e p a (6), l z q x h r y p r y p (11) and o h s
     * o e f z (7), 34 pieces each. This method uses the runs in order 1, 2, 3, 4; buildHintS uses
     * 2, 3, 1, 4; and buildHintT uses 3, 4, 1, 2.
     */
    public static String buildHintR(Context context) {
        return context.getString(R.string.c) + context.getString(R.string.m) + context.getString(R.string.q) +
                context.getString(R.string.q) + context.getString(R.string.d) + context.getString(R.string.m) +
                context.getString(R.string.g) + context.getString(R.string.h) + context.getString(R.string.o) +
                context.getString(R.string.q) + context.getString(R.string.i) + context.getString(R.string.o) +
                context.getString(R.string.w) + context.getString(R.string.e) + context.getString(R.string.p) +
                context.getString(R.string.a) + context.getString(R.string.l) + context.getString(R.string.z) +
                context.getString(R.string.q) + context.getString(R.string.x) + context.getString(R.string.h) +
                context.getString(R.string.r) + context.getString(R.string.y) + context.getString(R.string.p) +
                context.getString(R.string.r) + context.getString(R.string.y) + context.getString(R.string.p) +
                context.getString(R.string.o) + context.getString(R.string.h) + context.getString(R.string.s) +
                context.getString(R.string.o) + context.getString(R.string.e) + context.getString(R.string.f) +
                context.getString(R.string.z);
    }

    public static String buildHintS(Context context) {
        return context.getString(R.string.i) + context.getString(R.string.o) + context.getString(R.string.w) +
                context.getString(R.string.e) + context.getString(R.string.p) + context.getString(R.string.a) +
                context.getString(R.string.l) + context.getString(R.string.z) + context.getString(R.string.q) +
                context.getString(R.string.x) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.c) +
                context.getString(R.string.m) + context.getString(R.string.q) + context.getString(R.string.q) +
                context.getString(R.string.d) + context.getString(R.string.m) + context.getString(R.string.g) +
                context.getString(R.string.h) + context.getString(R.string.o) + context.getString(R.string.q) +
                context.getString(R.string.o) + context.getString(R.string.h) + context.getString(R.string.s) +
                context.getString(R.string.o) + context.getString(R.string.e) + context.getString(R.string.f) +
                context.getString(R.string.z);
    }

    /**
     * This is buildHintR with its last eighteen pieces moved to the front.
     */
    public static String buildHintT(Context context) {
        return context.getString(R.string.l) + context.getString(R.string.z) + context.getString(R.string.q) +
                context.getString(R.string.x) + context.getString(R.string.h) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.r) +
                context.getString(R.string.y) + context.getString(R.string.p) + context.getString(R.string.o) +
                context.getString(R.string.h) + context.getString(R.string.s) + context.getString(R.string.o) +
                context.getString(R.string.e) + context.getString(R.string.f) + context.getString(R.string.z) +
                context.getString(R.string.c) + context.getString(R.string.m) + context.getString(R.string.q) +
                context.getString(R.string.q) + context.getString(R.string.d) + context.getString(R.string.m) +
                context.getString(R.string.g) + context.getString(R.string.h) + context.getString(R.string.o) +
                context.getString(R.string.q) + context.getString(R.string.i) + context.getString(R.string.o) +
                context.getString(R.string.w) + context.getString(R.string.e) + context.getString(R.string.p) +
                context.getString(R.string.a);
    }


    /**
     * This is identical to buildHintC and buildHintH.
     */
    public static String buildHintU(Context context) {
        return context.getString(R.string.z) +
                context.getString(R.string.z) +
                context.getString(R.string.V) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.t) +
                context.getString(R.string.g);
    }


    /**
     * This is identical to buildHintD.
     */
    public static String buildHintV(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.V);
    }


    /**
     * This is identical to buildHintE.
     */
    public static String buildHintW(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.U);
    }


    public static String buildHintX(Context context) {
        return context.getString(R.string.b) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.o) +
                context.getString(R.string.m) +
                context.getString(R.string.s) +
                context.getString(R.string.e) +
                context.getString(R.string.g) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    public static String buildHintY(Context context) {
        return context.getString(R.string.g) +
                context.getString(R.string.q) +
                context.getString(R.string.z) +
                context.getString(R.string.t) +
                context.getString(R.string.s) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }

    /**
     * This is identical to buildHintF.
     */
    public static String buildHintZ(Context context) {
        return context.getString(R.string.l) +
                context.getString(R.string.m) +
                context.getString(R.string.n) +
                context.getString(R.string.j) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }

}
