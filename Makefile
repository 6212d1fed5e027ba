JDK = $(dir $(realpath $(shell which javac)))..

test: target/libchromaprint.so
	mvn -B test

target/libchromaprint.so: src/main/jni/chromaprint.cpp
	mkdir -p target
	g++ -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux $< -o $@ -lchromaprint
