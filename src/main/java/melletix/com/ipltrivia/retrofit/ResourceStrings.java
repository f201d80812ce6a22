/*
 * Produces strings from Android string resources through a Context in two ways: the buildMessage
 * and buildHint methods each join a fixed sequence of short resources in a set order, while most
 * other getters return one whole resource, such as a form field name or the access key value.
 * Every method is static and keeps no state, so each call repeats its lookups against the
 * context's current resources and follows their configuration, such as locale. Many getters read
 * the same resource id, so editing one resource changes the result of every method that reads it.
 * getBaseUrl is the exception, reading a system property or a literal.
 */
package melletix.com.ipltrivia.retrofit;

import android.content.Context;

import melletix.com.ipltrivia.R;

/**
 * Builds strings at runtime by joining string resources.
 */
public class ResourceStrings {

    /**
     * Joins four resources, m, z, b and s, in that order, so the result's length is the sum of
     * their lengths; if each held one character the result would have four. buildMessageJ reads
     * exactly the same ids in the same order, so for one context the two always return equal
     * strings.
     */
    public static String buildMessageA(Context context) {
        // Each getString resolves its id against the context's resources at call time, and a null
        // context throws NullPointerException here before any piece is read; removing a resource
        // from the XML removes its R.string field, so such a change fails at compile time instead
        // of at this call.
        return context.getString(R.string.m) +
                context.getString(R.string.z) +
                context.getString(R.string.b) +
                context.getString(R.string.s);
    }


    /**
     * Reads ten pieces: o sits at positions two and five, e at three and seven, and the chain ends
     * with lower-case h then upper-case J, which is a different id because R.string field names
     * are case-sensitive. buildHintG and buildHintI read this exact sequence, so all three return
     * the same string.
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
     * Seven pieces with z read twice in a row and an upper-case V at the end, a separate resource
     * from lower-case v. buildMessageK reads these same seven ids in reverse order, and buildHintC
     * moves the leading m, h, t, g after z, z, V; since order matters, those results differ from
     * this one.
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
     * Five pieces, V then s, l, t, n. buildHintD and buildHintV read the same five ids with V
     * moved to the end, so the results match only if the joined text happens to be equal both
     * ways.
     */
    public static String buildMessageD(Context context) {
        return context.getString(R.string.V) +
                context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n);
    }


    /**
     * Differs from buildMessageD only in the first id, upper-case U instead of V, with the same s,
     * l, t, n after it; buildHintE and buildHintW put U last instead.
     */
    public static String buildMessageE(Context context) {
        return context.getString(R.string.U) +
                context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n);
    }


    /**
     * Seven pieces starting with the h, J pair, as do buildMessageG, H and I; they differ from the
     * third piece on. buildHintY reads the same seven ids with that leading h, J pair moved to the
     * end.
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
     * Starts with h, J and then reads the first eight ids of buildMessageB in the same order, so
     * it holds the same ten ids as B with B's closing h, J pair moved to the front.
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
     * Six pieces, h, J, l, m, n, j. buildMessageL reads these six ids in exact reverse order, and
     * buildHintF and buildHintZ read them with the h, J pair moved to the end.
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
     * Ten pieces; buildHintX reads the same ten ids with the leading h, J pair moved behind the
     * eighth piece, g.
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
     * Same four ids in the same order as buildMessageA; an edit to either method's sequence breaks
     * that equality, so both need the same change if they must stay equal.
     */
    public static String buildMessageJ(Context context) {
        return context.getString(R.string.m) +
                context.getString(R.string.z) +
                context.getString(R.string.b) +
                context.getString(R.string.s);
    }


    /**
     * The seven ids of buildMessageC in reverse order, starting with upper-case V and ending with
     * m.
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
     * Reverses buildMessageH's sequence; its opening four ids, j, n, m, l, are also the opening
     * four of buildMessageX.
     */
    public static String buildMessageL(Context context) {
        return context.getString(R.string.j) +
                context.getString(R.string.n) +
                context.getString(R.string.m) +
                context.getString(R.string.l) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    /**
     * With three pieces, f, q and t, this is the shortest chain among the builders.
     */
    public static String buildMessageM(Context context) {
        return context.getString(R.string.f) +
                context.getString(R.string.q) +
                context.getString(R.string.t);
    }


    /**
     * Eight pieces, with m read twice in a row at positions two and three.
     */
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


    /**
     * Eight pieces that begin and end with h; m appears at positions two and six and upper-case J
     * at seven.
     */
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


    /**
     * Ten pieces; z is read twice in a row, and the fourth id is R.string.R, a field of the
     * generated class whose name matches the class R itself without clashing with it.
     */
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


    /**
     * Six pieces with q at positions three and five; its last two ids, q and h, are also the last
     * two of buildMessageS.
     */
    public static String buildMessageQ(Context context) {
        return context.getString(R.string.v) +
                context.getString(R.string.e) +
                context.getString(R.string.q) +
                context.getString(R.string.x) +
                context.getString(R.string.q) +
                context.getString(R.string.h);
    }

    /**
     * Fifteen pieces: the first eleven, n, t, g, q, e, x, v, m, h, q, e, are shared with
     * buildMessageS and buildMessageT, and this method adds s, b, z, m after them. Changing any
     * resource in that shared run changes all three results.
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

    /**
     * The same eleven-id run as buildMessageR followed by q and h, thirteen pieces in all.
     */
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


    /**
     * The shared eleven-id run followed by p, e, u, h, x, m, giving seventeen pieces; written
     * three calls per line, but the order still runs left to right, then line by line.
     */
    public static String buildMessageT(Context context) {
        return context.getString(R.string.n) + context.getString(R.string.t) + context.getString(R.string.g) +
                context.getString(R.string.q) + context.getString(R.string.e) + context.getString(R.string.x) +
                context.getString(R.string.v) + context.getString(R.string.m) + context.getString(R.string.h) +
                context.getString(R.string.q) + context.getString(R.string.e) + context.getString(R.string.p) +
                context.getString(R.string.e) + context.getString(R.string.u) + context.getString(R.string.h) +
                context.getString(R.string.x) + context.getString(R.string.m);
    }


    /**
     * Four pieces, u, e, v, m; buildMessageX ends with these same four ids in the same order.
     */
    public static String buildMessageU(Context context) {
        return context.getString(R.string.u) +
                context.getString(R.string.e) +
                context.getString(R.string.v) +
                context.getString(R.string.m);
    }


    /**
     * Seven pieces, z, l, t, y, q, x, m, each id read once.
     */
    public static String buildMessageV(Context context) {
        return context.getString(R.string.z) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.y) +
                context.getString(R.string.q) +
                context.getString(R.string.x) +
                context.getString(R.string.m);
    }


    /**
     * Fifteen pieces; e and o are each read twice, and lower-case j, u, h sit just before
     * upper-case J.
     */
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
     * Eight pieces: the j, n, m, l that open buildMessageL, followed by the whole sequence of
     * buildMessageU.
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


    /**
     * Eight pieces; this is the only method in the class that reads R.string.k.
     */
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
     * Six pieces, v, x, t, t, x, v, a sequence that reads the same from either end, so reversing
     * the order of its calls would leave the result unchanged.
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
     * Returns the base URL of the server: the system property "ipltrivia.baseUrl" when it is set
     * (e.g. http://127.0.0.1:PORT/ for the local server stand-in), otherwise the literal below.
     *
     * @param context the context
     * @return the base url
     */
    public static String getBaseUrl(Context context) {
        // Unlike the other methods, this reads no resource, whatever the context or its locale.
        String url = System.getProperty("ipltrivia.baseUrl");
        // Only null, meaning the property is unset, falls through to the literal; any value the
        // property holds is returned unchanged, with no check of its form.
        if (url != null)
            return url;
        // The literal ends in a slash, which Retrofit.Builder.baseUrl requires of a URL with a
        // path; a value supplied through the property needs that trailing slash as well if it is
        // passed there.
        return "https://quiz-host.example/api/";
    }

    /**
     * Nine pieces; the opening p, u, y run is repeated at the end, so p is read three times, at
     * positions one, five and seven.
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
     * Thirty-four pieces, written as eleven lines of three and a final h; the run r, y, p, r, y, p
     * appears once in the middle.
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

    /**
     * Seven pieces, z, z, V, m, h, t, g; buildHintH and buildHintU read the identical sequence, so
     * the three always return equal strings.
     */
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
     * Thirty-four pieces in the same three-per-line layout; its closing six ids, m, h, h, z, h and
     * the v before them, match the close of buildHintQ.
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

    /**
     * Five pieces, s, l, t, n, V; buildHintV is identical.
     */
    public static String buildHintD(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.V);
    }


    /**
     * Thirty-four pieces; it begins with the same eight ids as buildHintS, i, o, w, e, p, a, l, z,
     * and ends with q read four times in a row.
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

    /**
     * Five pieces ending with upper-case U; buildHintW reads the identical sequence.
     */
    public static String buildHintE(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.U);
    }


    /**
     * buildMessageH's six ids with the h, J pair moved from the front to the end; buildHintZ is
     * identical.
     */
    public static String buildHintF(Context context) {
        return context.getString(R.string.l) +
                context.getString(R.string.m) +
                context.getString(R.string.n) +
                context.getString(R.string.j) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    /**
     * Identical to buildMessageB and buildHintI, so the three return the same string for the same
     * context.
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
     * Identical to buildHintC and buildHintU.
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
     * A third copy of buildMessageB's ten-id sequence, alongside buildHintG.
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


    /**
     * Eight pieces; the pair m, t both opens and closes it, with z read twice in a row in between.
     */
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


    /**
     * Seven pieces starting with lower-case v, a different resource from the upper-case V used
     * elsewhere.
     */
    public static String buildHintK(Context context) {
        return context.getString(R.string.v) +
                context.getString(R.string.t) +
                context.getString(R.string.a) +
                context.getString(R.string.p) +
                context.getString(R.string.q) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    /**
     * Six pieces with p read at positions two and five.
     */
    public static String buildHintL(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.p) +
                context.getString(R.string.m) +
                context.getString(R.string.h) +
                context.getString(R.string.p) +
                context.getString(R.string.q);
    }


    /**
     * Twelve pieces: q at two, seven and twelve, i at one and ten, e at nine and eleven.
     */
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


    /**
     * Five pieces, with e read twice at the start.
     */
    public static String buildHintN(Context context) {
        return context.getString(R.string.e) +
                context.getString(R.string.e) +
                context.getString(R.string.x) +
                context.getString(R.string.J) +
                context.getString(R.string.h);
    }


    /**
     * Six pieces, each id read once.
     */
    public static String buildHintO(Context context) {
        return context.getString(R.string.i) +
                context.getString(R.string.q) +
                context.getString(R.string.h) +
                context.getString(R.string.p) +
                context.getString(R.string.e) +
                context.getString(R.string.v);
    }


    /**
     * Thirty-four pieces; like the other long builders it is rebuilt with every call, so each call
     * costs one resource lookup per piece.
     */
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
     * Forty pieces, the longest chain in the class.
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
     * Thirty-four pieces made of two runs: the sixteen ids from c to a, then the eighteen from l
     * to z. buildHintT reads the same two runs in swapped order.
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

    /**
     * Thirty-four pieces opening with the same eight ids as buildHintD0; the run r, y, p, r, y, p
     * also appears here.
     */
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
     * The eighteen-id run from l to z followed by the sixteen-id run from c to a, the reverse
     * arrangement of buildHintR.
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
     * A third method with the z, z, V, m, h, t, g sequence, after buildHintC and buildHintH.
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
     * Same five ids as buildHintD in the same order.
     */
    public static String buildHintV(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.V);
    }


    /**
     * Same five ids as buildHintE in the same order.
     */
    public static String buildHintW(Context context) {
        return context.getString(R.string.s) +
                context.getString(R.string.l) +
                context.getString(R.string.t) +
                context.getString(R.string.n) +
                context.getString(R.string.U);
    }


    /**
     * buildMessageI's ten ids with its leading h, J pair moved to the end.
     */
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


    /**
     * buildMessageF's seven ids with the leading h, J pair moved to the end.
     */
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
     * Same six ids as buildHintF, which is buildMessageH with h, J moved to the end.
     */
    public static String buildHintZ(Context context) {
        return context.getString(R.string.l) +
                context.getString(R.string.m) +
                context.getString(R.string.n) +
                context.getString(R.string.j) +
                context.getString(R.string.h) +
                context.getString(R.string.J);
    }


    /**
     * The app's access key, the value sent in the key field of every form.
     */
    public static String getAccessKey(Context context) {
        // Reads one whole resource instead of joining pieces; this method and the ten below it,
        // through getApiToken, all read access_key_value, so any of them can replace another and
        // one edit to that resource changes all eleven.
        return context.getString(R.string.access_key_value);
    }

    /**
     * Same id as getAccessKey, so the returned value is always equal for one context.
     */
    public static String getApiKey(Context context) {
        return context.getString(R.string.access_key_value);
    }

    public static String getApiKeyValue(Context context) {
        return context.getString(R.string.access_key_value);
    }

    public static String keyParamValue(Context context) {
        return context.getString(R.string.access_key_value);
    }

    public static String authKeyValue(Context context) {
        return context.getString(R.string.access_key_value);
    }

    /**
     * Returns the key value, while getClientValue's near namesake getClientParam returns the field
     * name.
     */
    public static String getClientValue(Context context) {
        return context.getString(R.string.access_key_value);
    }

    /**
     * Returns the key value; getClientKey further down returns the field name from param_api_key
     * instead, so the two are easy to swap by mistake.
     */
    public static String clientKey(Context context) {
        return context.getString(R.string.access_key_value);
    }

    /**
     * codeHere and CodeHere differ only in the case of the first letter; Java treats them as two
     * separate methods, and both read access_key_value.
     */
    public static String codeHere(Context context) {
        return context.getString(R.string.access_key_value);
    }

    public static String CodeHere(Context context) {
        return context.getString(R.string.access_key_value);
    }

    public static String getAccessParamValue(Context context) {
        return context.getString(R.string.access_key_value);
    }

    /**
     * Last of the eleven getters that read access_key_value.
     */
    public static String getApiToken(Context context) {
        return context.getString(R.string.access_key_value);
    }

    /**
     * Name of the form field that carries the access key.
     */
    public static String questionsAccessKeyParam(Context context) {
        // This getter and the seventeen after it, through WatchedAdParam1, read param_api_key, so
        // they return the field's name and never the key itself.
        return context.getString(R.string.param_api_key);
    }

    public static String topicAccessKeyParam(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getApiKeyParam(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getScoreApiKeyParam(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getApiKeyName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String keyParamName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String authKeyName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    /**
     * Despite the name, this returns the field name, not the key; clientKey returns the value.
     */
    public static String getClientKey(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getClientParam(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String marketClientKeyName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String bookmarkClientKeyName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getAccessParamName(Context context) {
        return context.getString(R.string.param_api_key);
    }

    /**
     * Same param_api_key field name as the other seventeen getters in this group.
     */
    public static String getFollowTokenKey(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getPointsTokenKey(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String getAccessKeyField(Context context) {
        return context.getString(R.string.param_api_key);
    }

    /**
     * The UserParams getters each read a different field id, numbered 1 to 10; this one is the key
     * field and UserParams10 the user id field.
     */
    public static String UserParams1(Context context) {
        return context.getString(R.string.param_api_key);
    }

    /**
     * watchedAdParam1 and WatchedAdParam1 differ only in case and read the same id; the same
     * pairing repeats for 2 and 3.
     */
    public static String watchedAdParam1(Context context) {
        return context.getString(R.string.param_api_key);
    }

    public static String WatchedAdParam1(Context context) {
        return context.getString(R.string.param_api_key);
    }

    /**
     * Name of the form field that carries the user's id.
     */
    public static String questionsUserParam(Context context) {
        // This getter and the thirteen after it, through WatchedAdParam2, read param_user_id, so
        // all fourteen return the same field name.
        return context.getString(R.string.param_user_id);
    }

    public static String topicUserParam(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getUserIdParam(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getScoreUserIdParam(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getUserIdKey(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String userIdKey(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String userIdKeyName(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getUserIdParamName(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getFollowUserIdKey(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getPointsUserIdKey(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String getUserIdField(Context context) {
        return context.getString(R.string.param_user_id);
    }

    /**
     * Sits with the user-id getters, not after UserParams9, because it reads param_user_id.
     */
    public static String UserParams10(Context context) {
        return context.getString(R.string.param_user_id);
    }

    /**
     * Pairs with WatchedAdParam2 below; both read param_user_id.
     */
    public static String watchedAdParam2(Context context) {
        return context.getString(R.string.param_user_id);
    }

    public static String WatchedAdParam2(Context context) {
        return context.getString(R.string.param_user_id);
    }

    /**
     * Name of the form field that carries a list's offset.
     */
    public static String questionsOffsetParam(Context context) {
        // Five getters, through getOffsetParamName, read param_offset.
        return context.getString(R.string.param_offset);
    }

    public static String getOffsetParam(Context context) {
        return context.getString(R.string.param_offset);
    }

    public static String getOffsetKey(Context context) {
        return context.getString(R.string.param_offset);
    }

    public static String offsetParamName(Context context) {
        return context.getString(R.string.param_offset);
    }

    public static String getOffsetParamName(Context context) {
        return context.getString(R.string.param_offset);
    }

    /**
     * Name of the form field that carries a list's limit.
     */
    public static String questionsLimitParam(Context context) {
        // Five getters, through getLimitParamName, read param_limit, a separate resource from
        // param_offset.
        return context.getString(R.string.param_limit);
    }

    public static String getLimitParam(Context context) {
        return context.getString(R.string.param_limit);
    }

    public static String getLimitKey(Context context) {
        return context.getString(R.string.param_limit);
    }

    public static String limitParamName(Context context) {
        return context.getString(R.string.param_limit);
    }

    public static String getLimitParamName(Context context) {
        return context.getString(R.string.param_limit);
    }

    /**
     * Name of the form field that carries a category id.
     */
    public static String questionsCategoryParam(Context context) {
        // Six getters, through getFollowCategoryIdKey, read param_category_id.
        return context.getString(R.string.param_category_id);
    }

    public static String topicCategoryParam(Context context) {
        return context.getString(R.string.param_category_id);
    }

    public static String getCategoryIdParam(Context context) {
        return context.getString(R.string.param_category_id);
    }

    public static String getScoreCategoryIdParam(Context context) {
        return context.getString(R.string.param_category_id);
    }

    public static String categoryParamName(Context context) {
        return context.getString(R.string.param_category_id);
    }

    public static String getFollowCategoryIdKey(Context context) {
        return context.getString(R.string.param_category_id);
    }

    /**
     * Name of the form field that carries a topic id.
     */
    public static String questionsTopicParam(Context context) {
        // Five getters read param_topic_id, which differs from param_type_id and param_topic_name.
        return context.getString(R.string.param_topic_id);
    }

    public static String topicIdParam(Context context) {
        return context.getString(R.string.param_topic_id);
    }

    public static String getTopicIdParam(Context context) {
        return context.getString(R.string.param_topic_id);
    }

    public static String getScoreTopicIdParam(Context context) {
        return context.getString(R.string.param_topic_id);
    }

    public static String getTopicIdKey(Context context) {
        return context.getString(R.string.param_topic_id);
    }

    /**
     * Name of the form field that carries a topic's name.
     */
    public static String getFollowTopicNameKey(Context context) {
        // The only getter in the class for param_topic_name.
        return context.getString(R.string.param_topic_name);
    }

    /**
     * Name of the form field that carries the quiz type (quiz or challenge).
     */
    public static String questionsTypeParam(Context context) {
        // Four getters, through getScoreQuizTypeParam, read param_quiz_type.
        return context.getString(R.string.param_quiz_type);
    }

    public static String topicTypeParam(Context context) {
        return context.getString(R.string.param_quiz_type);
    }

    public static String getQuizTypeParam(Context context) {
        return context.getString(R.string.param_quiz_type);
    }

    public static String getScoreQuizTypeParam(Context context) {
        return context.getString(R.string.param_quiz_type);
    }

    /**
     * Name of the form field that carries a topic's type id.
     */
    public static String getTypeIdParam(Context context) {
        // Two getters read param_type_id; the other is getScoreTypeIdParam.
        return context.getString(R.string.param_type_id);
    }

    public static String getScoreTypeIdParam(Context context) {
        return context.getString(R.string.param_type_id);
    }

    /**
     * Name of the form field that carries the challenge level.
     */
    public static String getLevelParam(Context context) {
        // The only getter for param_level.
        return context.getString(R.string.param_level);
    }

    /**
     * Name of the form field that carries the language id.
     */
    public static String questionsLanguageParam(Context context) {
        // Nine getters, through bookmarkLanguageKeyName, read param_language_id.
        return context.getString(R.string.param_language_id);
    }

    public static String topicLanguageParam(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String getLanguageParam(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String getLanguageIdKey(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String languageParamName(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String getLanguageParamName(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String languageKey(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String marketLanguageKeyName(Context context) {
        return context.getString(R.string.param_language_id);
    }

    public static String bookmarkLanguageKeyName(Context context) {
        return context.getString(R.string.param_language_id);
    }

    /**
     * Name of the form field that carries the action (add or remove).
     */
    public static String getFollowActionKey(Context context) {
        // Three getters read param_action: this one, getActionParam and bookmarkActionKeyName.
        return context.getString(R.string.param_action);
    }

    public static String getActionParam(Context context) {
        return context.getString(R.string.param_action);
    }

    public static String bookmarkActionKeyName(Context context) {
        return context.getString(R.string.param_action);
    }

    /**
     * Name of the form field that carries the gems to add.
     */
    public static String getGemsKey(Context context) {
        // param_gems, param_coins and param_points are three separate resources, each with one
        // getter.
        return context.getString(R.string.param_gems);
    }

    /**
     * Name of the form field that carries the coins to add.
     */
    public static String getCoinsKey(Context context) {
        return context.getString(R.string.param_coins);
    }

    /**
     * Name of the form field that carries the points to add.
     */
    public static String getPointsKey(Context context) {
        return context.getString(R.string.param_points);
    }

    /**
     * Name of the form field that carries the chosen answer letter.
     */
    public static String getAnswerKey(Context context) {
        // param_answer and param_question_id are each read by a single getter.
        return context.getString(R.string.param_answer);
    }

    /**
     * Name of the form field that carries a question id.
     */
    public static String getQuestionIdKey(Context context) {
        return context.getString(R.string.param_question_id);
    }

    /**
     * Name of the form field that carries a news item's id.
     */
    public static String getNewsIdParam(Context context) {
        // Two getters read param_news_id; the other is newsIdKeyName.
        return context.getString(R.string.param_news_id);
    }

    public static String newsIdKeyName(Context context) {
        return context.getString(R.string.param_news_id);
    }

    /**
     * Name of the form field that carries the news date.
     */
    public static String dateKey(Context context) {
        // The only getter for param_date.
        return context.getString(R.string.param_date);
    }

    /**
     * Name of the form field that carries the stored bookmark list.
     */
    public static String bookmarkKey(Context context) {
        // The only getter for param_bookmark.
        return context.getString(R.string.param_bookmark);
    }

    /**
     * Name of the form field that carries the user's full name.
     */
    public static String getNameField(Context context) {
        // Three getters read param_name: this one, getUserNameField and UserParams6.
        return context.getString(R.string.param_name);
    }

    public static String getUserNameField(Context context) {
        return context.getString(R.string.param_name);
    }

    public static String UserParams6(Context context) {
        return context.getString(R.string.param_name);
    }

    /**
     * Name of the form field that carries the user's bio.
     */
    public static String getBioField(Context context) {
        // param_bio, param_device_info, param_feedback and param_version each have exactly one
        // getter.
        return context.getString(R.string.param_bio);
    }

    /**
     * Name of the form field that carries the device details of a feedback.
     */
    public static String getDeviceInfoField(Context context) {
        return context.getString(R.string.param_device_info);
    }

    /**
     * Name of the form field that carries the feedback text.
     */
    public static String getFeedbackField(Context context) {
        return context.getString(R.string.param_feedback);
    }

    /**
     * Name of the form field that carries the app version.
     */
    public static String getVersionField(Context context) {
        return context.getString(R.string.param_version);
    }

    /**
     * Name of the form field that carries the user's mail address.
     */
    public static String UserParams2(Context context) {
        // UserParams2 through UserParams5 and 7 through 9 each read a distinct resource read by no
        // other getter here.
        return context.getString(R.string.param_email);
    }

    /**
     * Name of the form field that carries the sign-in service (GOOGLE, FACEBOOK, TWITTER).
     */
    public static String UserParams3(Context context) {
        return context.getString(R.string.param_social_type);
    }

    /**
     * Name of the form field that carries the user's id at the sign-in service.
     */
    public static String UserParams4(Context context) {
        return context.getString(R.string.param_social_id);
    }

    /**
     * Name of the form field that carries the user's handle at the sign-in service.
     */
    public static String UserParams5(Context context) {
        return context.getString(R.string.param_social_handle);
    }

    /**
     * Name of the form field that carries the profile image.
     */
    public static String UserParams7(Context context) {
        return context.getString(R.string.param_profile_image);
    }

    /**
     * Name of the form field that carries the background image.
     */
    public static String UserParams8(Context context) {
        return context.getString(R.string.param_background_image);
    }

    /**
     * Name of the form field that carries the chosen username.
     */
    public static String UserParams9(Context context) {
        return context.getString(R.string.param_username);
    }

    /**
     * Name of the form field that carries the kind of ad reward (gems or coins).
     */
    public static String watchedAdParam3(Context context) {
        // watchedAdParam3 and WatchedAdParam3 differ only in case and both read param_reward_type.
        return context.getString(R.string.param_reward_type);
    }

    public static String WatchedAdParam3(Context context) {
        return context.getString(R.string.param_reward_type);
    }

}
