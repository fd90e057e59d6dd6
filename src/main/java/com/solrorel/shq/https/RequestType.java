package com.solrorel.shq.https;

/**
 * How a request is sent. GET and GET_URL send a GET to the URL as given (parameters already in
 * the URL); POST_JSON posts the HttpInfo's JSON text as the body.
 */
public enum RequestType {
    GET,
    GET_URL,
    POST_JSON
}
