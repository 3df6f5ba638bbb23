/* Stand-in for OpenCV's libopencv_java3: MyApp loads this library by name; the app calls no OpenCV code. */
