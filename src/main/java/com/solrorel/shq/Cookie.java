/*
 * Holds two untyped cookie values, one general and one for web use, in a single shared instance
 * created on first request.
 */
package com.solrorel.shq;

public class Cookie {
    //cookies
    private Object cookies;
    //cookies
    private Object webCookies;
    private static Cookie cookie;

    /**
     * Checks again inside the lock, so threads that both see null still construct only one
     * instance.
     */
    public static Cookie getInstance(){
        if(cookie == null){
            synchronized (Cookie.class) {
                if(cookie == null){
                    cookie =  new Cookie();
                }
            }
        }
        return cookie;
    }

    public Object getCookie() {
        return cookies;
    }

    public void setCookie(Object cookie) {
        this.cookies = cookie;
    }

    public Object getWebCookies() {
        return webCookies;
    }

    public void setWebCookies(Object webCookies) {
        this.webCookies = webCookies;
    }
}
