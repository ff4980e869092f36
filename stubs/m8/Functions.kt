// Stand-in for the R8-renamed function interfaces (obfuscated package m8) that composable lambdas implement:
// l_2 takes three arguments (scope or value, composer, changed flags), m_2 four. Most callers name them without
// type arguments, so they are fixed to Any?.
package m8

interface l_2 : Function3<Any?, Any?, Any?, Any?>

interface m_2 : Function4<Any?, Any?, Any?, Any?, Any?>
