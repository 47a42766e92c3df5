/*
 * native-lib, the library that Splash loads in its static block. Its three native methods return
 * strings that the app keeps hidden, and nothing calls them: they are not written here, so this
 * file holds no function and the library only lets the class load.
 */
