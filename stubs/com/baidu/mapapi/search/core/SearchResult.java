/* Stand-in for Baidu map's SearchResult (com.baidu.mapapi.search.core), which no registry serves: the base of search answers with their error code, written from the app's calls. */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    public SearchResult() {
    }
}
