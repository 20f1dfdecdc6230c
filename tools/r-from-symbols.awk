# Writes package pkg's R class: the symbols of the library R.txt files given after the app's
# full R.txt (the first file), each with the value the app's R.txt gives it.
FNR == NR {
  if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val[$2 "." $3] = v } else val[$2 "." $3] = $4
  next
}
{
  key = $2 "." $3
  if (!(key in val) || (key in seen)) next
  seen[key] = 1; types[$2] = 1
  if ($1 == "int[]") line[$2] = line[$2] "    public static int[] " $3 " = new int[] " val[key] ";\n"
  else line[$2] = line[$2] "    public static int " $3 " = " val[key] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (t in types) print "  public static final class " t " {\n" line[t] "  }"
  print "}"
}
