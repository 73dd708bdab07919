/*
 * Holds one vocabulary entry: String text fields such as content, definition, example, synonym and
 * antonym, an int type and an int vocabulary_id, all through plain accessors with no checks. It
 * has the keys of ChallengeStartResp.VocabularyBean except pronunciation, and it does not
 * implement Serializable.
 */
package com.rentetia.qingliu.challenge.protocol;

public class ChallengeVocabularyResp {


    /**
     * type : 3
     * content : 3
     * derivation : 3
     * pun : 3
     * synonym : 3
     * antonym : 3
     * association : 3
     * definition : 3
     * example : 3
     * extension : 3
     * created_at : 3
     * updated_at : 3
     * deleted_at : null
     * vocabulary_id : 1
     */

    private int type;
    private String content;
    private String derivation;
    private String pun;
    private String synonym;
    private String antonym;
    private String association;
    private String definition;
    private String example;
    private String extension;
    /**
     * Timestamps are kept as raw strings; the sample shows 3 for them, so no date format is fixed
     * here.
     */
    private String created_at;
    private String updated_at;
    /**
     * deleted_at is typed Object, null in the sample, while the nested VocabularyBean uses String;
     * a non-null value needs a type check before casting.
     */
    private Object deleted_at;
    private int vocabulary_id;

    public String getAntonym() {
        return antonym;
    }

    public String getAssociation() {
        return association;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDefinition() {
        return definition;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public String getDerivation() {
        return derivation;
    }

    public String getExample() {
        return example;
    }

    public String getExtension() {
        return extension;
    }

    public String getPun() {
        return pun;
    }

    public String getSynonym() {
        return synonym;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getVocabulary_id() {
        return vocabulary_id;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDerivation(String derivation) {
        this.derivation = derivation;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }


    public void setPun(String pun) {
        this.pun = pun;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVocabulary_id(int vocabulary_id) {
        this.vocabulary_id = vocabulary_id;
    }


}
