/*
 * Carries the data for one vocabulary word: its content plus text fields for definition, example,
 * synonym, antonym, derivation, association, extension and pun, together with an id, a type and
 * timestamps. Every member is a plain getter or setter, so no value is checked, trimmed or
 * converted on the way in or out.
 */
package com.rentetia.qingliu.challenge.protocol;

public class WordResp {

    private String content;
    private String pun;
    private String derivation;
    private String association;
    private String synonym;
    private String definition;
    private String antonym;
    private String example;
    private String extension;
    /**
     * Timestamps are stored as raw strings, so any parsing or formatting has to happen in the code
     * that reads them.
     */
    private String created_at;
    private String updated_at;
    /**
     * Declared as Object rather than String, so it accepts any value including null. Callers must
     * check its runtime type before treating it as text.
     */
    private Object deleted_at;
    /**
     * These ints start at 0 and cannot hold null, so an id or type that was never set reads back
     * as 0.
     */
    private int vocabulary_id;
    private int type;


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
