/*
 * Gathers Android view resource ids from the generated R.id class into named static int fields
 * that other code reads. The class is abstract and declares no methods, so it serves only as a
 * static holder. Every field is public and non-final, so any class can overwrite one at runtime,
 * and a reader then gets whatever value was last stored.
 */
package app.widget;

public abstract class ViewIds {

    /**
     * Each initializer runs once, when ViewIds is first initialized; a later write replaces that
     * value for every reader in the process.
     */
    public static int viewIdUpperA = R.id.ddd;
    public static int viewIdUpperB = R.id.eee;
    public static int viewIdUpperC = R.id.fff;
    public static int viewIdUpperD = R.id.ggg;
    public static int viewIdUpperE = R.id.hhh;
    public static int viewIdUpperF = R.id.iii;
    public static int viewIdUpperG = R.id.jjj;
    public static int viewIdUpperH = R.id.kkk;
    public static int viewIdUpperI = R.id.lll;
    public static int viewIdUpperJ = R.id.mmm;
    public static int viewIdUpperK = R.id.nnn;
    public static int viewIdUpperL = R.id.ooo;
    public static int viewIdUpperM = R.id.ppp;
    public static int viewIdUpperN = R.id.qqq;
    public static int viewIdUpperO = R.id.sss;
    public static int viewIdUpperP = R.id.ttt;
    public static int viewIdUpperQ = R.id.uuu;
    public static int viewIdUpperR = R.id.vvv;
    public static int viewIdUpperS = R.id.www;
    public static int viewIdUpperT = R.id.xxx;
    public static int viewIdUpperU = R.id.yyy;
    public static int viewIdUpperV = R.id.zzz;
    public static int viewIdUpperW = R.id.bbbb;
    public static int viewIdUpperX = R.id.cccc;
    public static int viewIdUpperY = R.id.dddd;
    public static int viewIdUpperZ = R.id.eeee;
    /**
     * Match each field to its resource by reading the initializer, not by the letter in the
     * field's name.
     */
    public static int viewIdLowerA = R.id.a;
    public static int viewIdLowerB = R.id.b;
    public static int viewIdLowerC = R.id.c;
    public static int viewIdLowerD = R.id.d;
    public static int viewIdLowerE = R.id.e;
    public static int viewIdLowerF = R.id.f;
    public static int viewIdLowerG = R.id.g;
    public static int viewIdLowerH = R.id.h;
    public static int viewIdLowerI = R.id.ii;
    public static int viewIdLowerJ = R.id.j;
    public static int viewIdLowerK = R.id.k;
    public static int viewIdLowerL = R.id.l;
    public static int viewIdLowerM = R.id.m;
    public static int viewIdLowerN = R.id.n;
    public static int viewIdLowerO = R.id.o;
    public static int viewIdLowerP = R.id.p;
    public static int viewIdLowerQ = R.id.qq;
    public static int viewIdLowerR = R.id.r;
    public static int viewIdLowerS = R.id.s;
    public static int viewIdLowerT = R.id.t;
    public static int viewIdLowerU = R.id.uu;
    public static int viewIdLowerV = R.id.v;
    public static int viewIdLowerW = R.id.w;
    public static int viewIdLowerX = R.id.xx;
    public static int viewIdLowerY = R.id.yy;
    public static int viewIdLowerZ = R.id.zz;


    /**
     * The fields ending in 0 follow; they are plain static state, so a write from one thread may
     * not be seen at once by another without synchronization.
     */
    public static int viewIdLowerA0 = R.id.aa0;
    public static int viewIdLowerB0 = R.id.bb0;
    public static int viewIdLowerC0 = R.id.cc0;
    public static int viewIdLowerD0 = R.id.dd0;
    public static int viewIdLowerE0 = R.id.ee0;
    public static int viewIdLowerF0 = R.id.ff0;
    public static int viewIdLowerG0 = R.id.gg0;

    /**
     * viewIdUpperG0 sits among the lower-case 0 fields; its place in the source does not matter,
     * since fields are read by name.
     */
    public static int viewIdUpperG0 = R.id.jjj0;

    public static int viewIdLowerH0 = R.id.hh0;
    public static int viewIdLowerI0 = R.id.ii0;
    public static int viewIdLowerJ0 = R.id.jj0;
    public static int viewIdLowerK0 = R.id.kk0;
    public static int viewIdLowerL0 = R.id.ll0;

    /**
     * A reassigned value is still just an int, so a wrong id compiles and only shows up when it is
     * used to find a view.
     */
    public static int viewIdLowerM0 = R.id.mm0;
    public static int viewIdLowerN0 = R.id.nn0;
    public static int viewIdLowerO0 = R.id.oo0;
    public static int viewIdLowerP0 = R.id.pp0;
    public static int viewIdLowerQ0 = R.id.qq0;
    public static int viewIdLowerR0 = R.id.rr0;
    public static int viewIdLowerS0 = R.id.ss0;
    public static int viewIdLowerT0 = R.id.tt0;
    public static int viewIdLowerU0 = R.id.uu0;
    public static int viewIdLowerV0 = R.id.vv0;
    public static int viewIdLowerW0 = R.id.ww0;
    public static int viewIdLowerX0 = R.id.xx0;
    public static int viewIdLowerY0 = R.id.yy0;
    public static int viewIdLowerZ0 = R.id.zz0;

    /**
     * As with the rest, each value here is a resource id from R.id, not an index or a position.
     */
    public static int viewIdUpperA0 = R.id.aaa0;
    public static int viewIdUpperB0 = R.id.bbb0;
    public static int viewIdUpperC0 = R.id.ccc0;
    public static int viewIdUpperD0 = R.id.ddd0;
    public static int viewIdUpperE0 = R.id.eee0;
    public static int viewIdUpperF0 = R.id.fff0;




}
