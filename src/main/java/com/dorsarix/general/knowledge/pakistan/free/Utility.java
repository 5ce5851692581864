package com.dorsarix.general.knowledge.pakistan.free;

/**
 * One row from the database: a category (its name) or a question (its number in the test, the
 * question, options A to D and the correct answer).
 */
public class Utility {
    private int id;
    private String setCategoryName, question, a, b, c, d, corrent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSetCategoryName() {
        return setCategoryName;
    }

    public void setSetCategoryName(String setCategoryName) {
        this.setCategoryName = setCategoryName;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getCorrent() {
        return corrent;
    }

    public void setCorrent(String corrent) {
        this.corrent = corrent;
    }
}
