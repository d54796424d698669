/*
 * Groups brands by letter key: one list of BrandBean for each letter A to Z plus a hot list, 27
 * lists in all. Each field is bound to its JSON key through fastjson's @JSONField, so the
 * lower-case Java names differ from the keys they read and write. ChooseBrandsJson returns it
 * directly, and ConditionMenu nests it as its brand field.
 */
package com.norratec.watch.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BrandLetter implements Serializable {
	/**
	 * Fixed so that serialized copies keep loading after field changes; serializing an instance
	 * also needs every BrandBean inside, which implements Serializable.
	 */
	private static final long serialVersionUID = -3076580385589300598L;
    
    /**
     * The name attribute sets the JSON key; without it fastjson would write this list under the
     * key "a" rather than "A".
     */
    @JSONField(name="A")
    private List<BrandBean> a;
    @JSONField(name="B")
    private List<BrandBean> b;
    @JSONField(name="C")
    private List<BrandBean> c;
    @JSONField(name="D")
    private List<BrandBean> d;
    @JSONField(name="E")
    private List<BrandBean> e;
    @JSONField(name="F")
    private List<BrandBean> f;
    @JSONField(name="G")
    private List<BrandBean> g;
    @JSONField(name="H")
    private List<BrandBean> h;
    /**
     * The only key that is not a Latin letter, bound to the field hot; renaming the field leaves
     * the JSON untouched, but changing the name attribute changes which key is read.
     */
    @JSONField(name="热")
    private List<BrandBean> hot;
    @JSONField(name="I")
    private List<BrandBean> i;
    @JSONField(name="J")
    private List<BrandBean> j;
    @JSONField(name="K")
    private List<BrandBean> k;
    @JSONField(name="L")
    private List<BrandBean> l;
    @JSONField(name="M")
    private List<BrandBean> m;
    @JSONField(name="N")
    private List<BrandBean> n;
    @JSONField(name="O")
    private List<BrandBean> o;
    @JSONField(name="P")
    private List<BrandBean> p;
    @JSONField(name="Q")
    private List<BrandBean> q;
    @JSONField(name="R")
    private List<BrandBean> r;
    @JSONField(name="S")
    private List<BrandBean> s;
    @JSONField(name="T")
    private List<BrandBean> t;
    @JSONField(name="U")
    private List<BrandBean> u;
    @JSONField(name="V")
    private List<BrandBean> v;
    @JSONField(name="W")
    private List<BrandBean> w;
    @JSONField(name="X")
    private List<BrandBean> x;
    @JSONField(name="Y")
    private List<BrandBean> y;
    /**
     * A letter whose key is absent from the data leaves its field null rather than an empty list,
     * so code that walks all 27 lists must check each one for null.
     */
    @JSONField(name="Z")
    private List<BrandBean> z;
    
	/**
	 * There is no map keyed by letter, so reading every group takes all 27 getters; each returns
	 * the stored list itself, not a copy.
	 */
	public List<BrandBean> getA() {
		return a;
	}
	public List<BrandBean> getB() {
		return b;
	}
	public List<BrandBean> getC() {
		return c;
	}
	public List<BrandBean> getD() {
		return d;
	}
	public List<BrandBean> getE() {
		return e;
	}
	public List<BrandBean> getF() {
		return f;
	}
	public List<BrandBean> getG() {
		return g;
	}
	public List<BrandBean> getH() {
		return h;
	}
	public List<BrandBean> getHot() {
		return hot;
	}
	public List<BrandBean> getI() {
		return i;
	}
	public List<BrandBean> getJ() {
		return j;
	}
	public List<BrandBean> getK() {
		return k;
	}
	public List<BrandBean> getL() {
		return l;
	}
	public List<BrandBean> getM() {
		return m;
	}
	public List<BrandBean> getN() {
		return n;
	}
	public List<BrandBean> getO() {
		return o;
	}
	public List<BrandBean> getP() {
		return p;
	}
	public List<BrandBean> getQ() {
		return q;
	}
	public List<BrandBean> getR() {
		return r;
	}
	public List<BrandBean> getS() {
		return s;
	}
	public List<BrandBean> getT() {
		return t;
	}
	public List<BrandBean> getU() {
		return u;
	}
	public List<BrandBean> getV() {
		return v;
	}
	public List<BrandBean> getW() {
		return w;
	}
	public List<BrandBean> getX() {
		return x;
	}
	public List<BrandBean> getY() {
		return y;
	}
	public List<BrandBean> getZ() {
		return z;
	}
	
	/**
	 * Setters store the given list as it is; passing null clears that letter.
	 */
	public void setA(List<BrandBean> a) {
		this.a = a;
	}
	public void setB(List<BrandBean> b) {
		this.b = b;
	}
	public void setC(List<BrandBean> c) {
		this.c = c;
	}
	public void setD(List<BrandBean> d) {
		this.d = d;
	}
	public void setE(List<BrandBean> e) {
		this.e = e;
	}
	public void setF(List<BrandBean> f) {
		this.f = f;
	}
	public void setG(List<BrandBean> g) {
		this.g = g;
	}
	public void setH(List<BrandBean> h) {
		this.h = h;
	}
	public void setHot(List<BrandBean> hot) {
		this.hot = hot;
	}
	public void setI(List<BrandBean> i) {
		this.i = i;
	}
	public void setJ(List<BrandBean> j) {
		this.j = j;
	}
	public void setK(List<BrandBean> k) {
		this.k = k;
	}
	public void setL(List<BrandBean> l) {
		this.l = l;
	}
	public void setM(List<BrandBean> m) {
		this.m = m;
	}
	public void setN(List<BrandBean> n) {
		this.n = n;
	}
	public void setO(List<BrandBean> o) {
		this.o = o;
	}
	public void setP(List<BrandBean> p) {
		this.p = p;
	}
	public void setQ(List<BrandBean> q) {
		this.q = q;
	}
	public void setR(List<BrandBean> r) {
		this.r = r;
	}
	public void setS(List<BrandBean> s) {
		this.s = s;
	}
	public void setT(List<BrandBean> t) {
		this.t = t;
	}
	public void setU(List<BrandBean> u) {
		this.u = u;
	}
	public void setV(List<BrandBean> v) {
		this.v = v;
	}
	public void setW(List<BrandBean> w) {
		this.w = w;
	}
	public void setX(List<BrandBean> x) {
		this.x = x;
	}
	public void setY(List<BrandBean> y) {
		this.y = y;
	}
	public void setZ(List<BrandBean> z) {
		this.z = z;
	}
}
