package com.valletor.xiaomi;



final public class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int age=0x7f07004f;
        public static final int yylbtn=0x7f0701ea;
    }

    public static final class xml {
        private xml() {
        }
        public final static int file_paths = 0x7f0f0000;
        public final static int gdt_file_path = 0x7f0f0001;
        public final static int mimo_file_paths = 0x7f0f0002;
        public final static int mio_file_paths = 0x7f0f0003;
        public final static int network_security_config = 0x7f0f0004;
        public final static int payeco_file_paths = 0x7f0f0005;

    }

}
