package com.baidu.music;

public final class R {


    /**
     * img_tag is static but not final, so it is not a compile-time constant and readers get the
     * field's current value.
     */
    public static final class id {
    
        public static int img_tag = 2130837504; 
    
    }
}
