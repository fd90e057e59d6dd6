package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * Help centre answer: data holds the list of classes, each with its questions and answers.
 */
public class REHelp {

    private int code;
    private String codeDesc;
    private REHelp data;
    private List<HelpSearchData> list;

    public REHelp getData() {
        return data;
    }

    public List<HelpSearchData> getList() {
        return list;
    }

    public static class HelpSearchData {

        private String classifyName;
        private List<RESimpleTextSelect> contents;

        public String getClassifyName() {
            return classifyName;
        }

        public List<RESimpleTextSelect> getContents() {
            return contents;
        }
    }
}
